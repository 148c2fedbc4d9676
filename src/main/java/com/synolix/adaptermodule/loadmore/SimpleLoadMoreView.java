/*
 * Supplies the layout and the child view ids for the loading, load-failed and load-end states by
 * overriding LoadMoreView's hooks, so a list can show a default load-more footer.
 */
package com.synolix.adaptermodule.loadmore;

import com.synolix.adaptermodule.R;

/**
 * 默认加载更多LoadingView
 *
 */
public final class SimpleLoadMoreView extends LoadMoreView {

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.brvah_quick_view_load_more;
    }
}
