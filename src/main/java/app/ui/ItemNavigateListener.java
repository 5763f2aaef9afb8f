/*
 * Handles a click on one entry of a sub list. It reports the target's tracking value, then
 * navigates to the target's class name with its bundle.
 */
package app.ui;

import android.view.View;

final class ItemNavigateListener implements View.OnClickListener {
    private SideBarAdapter.SubListHolder holder;
    private SideBarAdapter.NavigationCallback listener;
    private NavigateTarget target;
    private int position;

    ItemNavigateListener(SideBarAdapter.SubListHolder holder, SideBarAdapter.NavigationCallback listener, NavigateTarget target, int position) {
        this.holder = holder;
        this.listener = listener;
        this.target = target;
        // The position is fixed when the listener is built, so a click always passes the value
        // given here.
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.listener.trackGa(this.target.ga);
        this.listener.navigate(this.target.className, this.target.bundle, this.position);
    }
}
