// Stands for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter under its obfuscated name: the
// served 3.0.14 BaseQuickAdapter with the 2.x members the code calls.
package com.chad.library.b.a;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class c_2<T, K extends e_2> extends BaseQuickAdapter<T, K> implements LoadMoreModule {
    /** 2.x mContext: set when the adapter is attached to its RecyclerView. */
    public Context K;

    public c_2(int layoutResId, List<T> data) {
        super(layoutResId, data == null ? new ArrayList<>() : data);
    }

    public c_2(int layoutResId) {
        this(layoutResId, null);
    }

    public c_2(List<T> data) {
        this(0, data);
    }

    /** convert */
    protected abstract void B(K helper, T item);

    @Override
    protected void convert(@NonNull K helper, T item) {
        B(helper, item);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        K = recyclerView.getContext();
        super.onAttachedToRecyclerView(recyclerView);
    }

    /** getData */
    public List<T> O() {
        return getData();
    }

    /** getItem, null when out of range */
    public T c0(int position) {
        return getItemOrNull(position);
    }

    /** addData */
    public void l(Collection<? extends T> newData) {
        addData(newData);
    }

    /** setNewData */
    public void s1(List<T> data) {
        setNewInstance(data == null ? new ArrayList<>() : data);
    }

    /** loadMoreComplete */
    public void D0() {
        getLoadMoreModule().loadMoreComplete();
    }

    /** loadMoreEnd */
    public void F0(boolean gone) {
        getLoadMoreModule().loadMoreEnd(gone);
    }

    /** loadMoreFail */
    public void G0() {
        getLoadMoreModule().loadMoreFail();
    }

    /** setOnItemChildClickListener */
    public void u1(i_2 listener) {
        setOnItemChildClickListener(listener == null ? null : (adapter, view, position) -> listener.a(this, view, position));
    }

    /** setOnItemClickListener */
    public void w1(k_2 listener) {
        setOnItemClickListener(listener == null ? null : (adapter, view, position) -> listener.a(this, view, position));
    }

    /** setOnLoadMoreListener */
    public void y1(m_2 listener) {
        getLoadMoreModule().setOnLoadMoreListener(listener::a);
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
