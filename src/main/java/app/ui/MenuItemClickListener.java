package app.ui;

import android.view.MenuItem;
import android.view.View;

/**
 * Click listener that delegates to
 * {@link ECouponListFragment2#onOptionsItemSelected(MenuItem)}.
 *
 * <p>When clicked, forwards the stored {@link MenuItem} to the fragment's
 * standard options-item selection handler.
 *
 * @see ECouponListFragment2
 */
final class MenuItemClickListener implements View.OnClickListener {
    private ECouponListFragment2 host;
    private MenuItem menuItem;

    /**
     * Creates a new click listener.
     *
     * @param fragment The host {@link ECouponListFragment2}.
     * @param item     The {@link MenuItem} to dispatch to the fragment when
     *                 the view is clicked.
     */
    MenuItemClickListener(ECouponListFragment2 fragment, MenuItem item) {
        this.host = fragment;
        this.menuItem = item;
    }

    @Override
    public final void onClick(View view) {
        // Routes the click through the normal menu handler, so a custom action view behaves like
        // the plain menu item.
        this.host.onOptionsItemSelected(this.menuItem);
    }
}
