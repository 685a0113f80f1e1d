// Stands for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter under its obfuscated name. It hands
// the work on to the served 3.0.14 BaseQuickAdapter, held inside, so that the 3.x members (context,
// data, recyclerView ...) do not clash with the subclasses' own 2.x-era names.
package com.chad.library.b.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class c_2<T, K extends e_2> extends RecyclerView.Adapter<K> {
    /** 2.x mContext: set when the adapter is attached to its RecyclerView. */
    public Context K;
    private final int layoutResId;
    private final Quick quick;

    /** The served adapter doing the work. */
    private class Quick extends BaseQuickAdapter<T, K> implements LoadMoreModule {
        Quick(int layoutResId, List<T> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull K helper, T item) {
            B(helper, item);
        }

        @Override
        protected int getDefItemViewType(int position) {
            return itemTypeAt(position);
        }

        @NonNull
        @Override
        protected K onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createBaseViewHolder(parent, layoutFor(viewType));
        }

        @NonNull
        @Override
        protected K createBaseViewHolder(@NonNull View view) {
            return newHolder(view);
        }
    }

    /** With the served drag module, for a_2 only: a plain 2.x adapter has none, and the module attaches to each list an ItemTouchHelper, which needs a Looper (lists are built off the main thread too). */
    private class DragQuick extends Quick implements DraggableModule {
        DragQuick(int layoutResId, List<T> data) {
            super(layoutResId, data);
        }
    }

    public c_2(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        List<T> list = data == null ? new ArrayList<>() : data;
        quick = this instanceof a_2 ? new DragQuick(layoutResId, list) : new Quick(layoutResId, list);
        quick.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() { notifyDataSetChanged(); }

            @Override
            public void onItemRangeChanged(int start, int count) { notifyItemRangeChanged(start, count); }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) { notifyItemRangeChanged(start, count, payload); }

            @Override
            public void onItemRangeInserted(int start, int count) { notifyItemRangeInserted(start, count); }

            @Override
            public void onItemRangeRemoved(int start, int count) { notifyItemRangeRemoved(start, count); }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                if (count == 1) notifyItemMoved(from, to); else notifyDataSetChanged();
            }
        });
    }

    public c_2(int layoutResId) {
        this(layoutResId, null);
    }

    public c_2(List<T> data) {
        this(0, data);
    }

    /** convert */
    protected abstract void B(K helper, T item);

    /** The view type of a row; one type unless a subclass has several. */
    protected int itemTypeAt(int position) {
        return 0;
    }

    protected int layoutFor(int viewType) {
        return layoutResId;
    }

    public BaseQuickAdapter<T, K> quick() {
        return quick;
    }

    /** The holder class named in the subclass's type arguments, built around the row view. */
    @SuppressWarnings("unchecked")
    private K newHolder(View view) {
        Class<?> holderClass = e_2.class;
        search:
        for (Class<?> c = getClass(); c != null && c != c_2.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && e_2.class.isAssignableFrom((Class<?>) arg)) {
                        holderClass = (Class<?>) arg;
                        break search;
                    }
                }
            }
        }
        try {
            Class<?> enclosing = holderClass.getEnclosingClass();
            if (enclosing != null && !Modifier.isStatic(holderClass.getModifiers()) && enclosing.isInstance(this)) {
                Constructor<?> constructor = holderClass.getDeclaredConstructor(enclosing, View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, view);
            }
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            // Failing to build the holder throws here, where 2.x falls back to a plain
            // BaseViewHolder.
            throw new IllegalStateException("cannot create " + holderClass.getName(), e);
        }
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return quick.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        quick.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position, @NonNull List<Object> payloads) {
        quick.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return quick.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return quick.getItemViewType(position);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        quick.onViewAttachedToWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        K = recyclerView.getContext();
        quick.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        quick.onDetachedFromRecyclerView(recyclerView);
    }

    /** A tap on a view registered with the holder's addOnClickListener. */
    public void dispatchChildClick(View view, int position) {
        if (quick.getOnItemChildClickListener() != null) {
            quick.getOnItemChildClickListener().onItemChildClick(quick, view, position - quick.getHeaderLayoutCount());
        }
    }

    /** getData */
    /** 2.x setEmptyView. */
    public void d1(View emptyView) {
        quick.setEmptyView(emptyView);
    }

    public List<T> O() {
        return quick.getData();
    }

    /** getItem, null when out of range */
    public T c0(int position) {
        return quick.getItemOrNull(position);
    }

    /** addData */
    public void l(Collection<? extends T> newData) {
        quick.addData(newData);
    }

    /** setNewData */
    public void s1(List<T> data) {
        quick.setNewInstance(data == null ? new ArrayList<>() : data);
    }

    /** remove */
    public void S0(int position) {
        quick.removeAt(position);
    }

    /** loadMoreComplete */
    public void D0() {
        quick.getLoadMoreModule().loadMoreComplete();
    }

    /** loadMoreEnd */
    public void F0(boolean gone) {
        quick.getLoadMoreModule().loadMoreEnd(gone);
    }

    /** loadMoreFail */
    public void G0() {
        quick.getLoadMoreModule().loadMoreFail();
    }

    /** setOnItemChildClickListener */
    public void u1(i_2 listener) {
        quick.setOnItemChildClickListener(listener == null ? null : (adapter, view, position) -> listener.a(this, view, position));
    }

    /** setOnItemClickListener */
    public void w1(k_2 listener) {
        quick.setOnItemClickListener(listener == null ? null : (adapter, view, position) -> listener.a(this, view, position));
    }

    /** setOnLoadMoreListener */
    public void y1(m_2 listener) {
        quick.getLoadMoreModule().setOnLoadMoreListener(listener::a);
    }

    /** OnItemChildClickListener */
    public interface i_2 {
        void a(c_2 adapter, View view, int position);
    }

    /** OnItemClickListener */
    public interface k_2 {
        void a(c_2 adapter, View view, int position);
    }

    /** RequestLoadMoreListener */
    public interface m_2 {
        void a();
    }
}
