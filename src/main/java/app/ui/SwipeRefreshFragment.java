/*
 * Base for pull-to-refresh fragments that registers itself as the refresh listener and drops the
 * layout reference when the view is destroyed.
 */
package app.ui;

import android.support.v4.widget.SwipeRefreshLayout;

public abstract class SwipeRefreshFragment extends RxBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onDestroyView() {
        swipeRefreshLayout = null;
        super.onDestroyView();
    }

    /**
     * The subclass must assign swipeRefreshLayout first, or this throws NullPointerException.
     */
    public void setupSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeColors(-1487478);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

}
