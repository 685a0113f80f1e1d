// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by
// Maven Central): a FrameLayout holding the list. It shows no pull header or footer: a pull down
// while the content is at its top refreshes, a pull up while it is at its end loads more (as the
// real one does once the pull passes its threshold); autoRefresh and autoLoadMore (the real calls
// that start one without a pull) hand on to the listeners, and finishing one has nothing to end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;
    private int pull; // 1 refresh, -1 load more, 0 none

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            pull = 0;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && content() != null) {
            float dy = e.getY() - downY, slop = 8 * getResources().getDisplayMetrics().density;
            if (dy > slop && !content().canScrollVertically(-1)) pull = 1;
            else if (dy < -slop && !content().canScrollVertically(1)) pull = -1;
            return pull != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_UP && pull != 0
                && Math.abs(e.getY() - downY) > 60 * getResources().getDisplayMetrics().density) {
            if (pull > 0) autoRefresh();
            else autoLoadMore();
        }
        return pull != 0 || e.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout finishRefresh() {
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public boolean autoRefresh() {
        if (refreshListener != null) refreshListener.onRefresh(this);
        return refreshListener != null;
    }

    public boolean autoLoadMore() {
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        return loadMoreListener != null;
    }
}
