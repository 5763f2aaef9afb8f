/*
 * Handles a click on a sidebar row held by a LocationVipHolder. It reports the item at position4's
 * tracking value, then navigates to that item's target with its bundle and position4.
 */
package app.ui;

import android.view.View;

final class NavItemClickListener implements View.OnClickListener {
    private SideBarAdapter.LocationVipHolder holder;

    NavItemClickListener(SideBarAdapter.LocationVipHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.listener.trackGa(this.holder.items7.get(this.holder.position4).getGa());
        this.holder.listener.navigate(this.holder.items7.get(this.holder.position4).getNavigateName(), this.holder.items7.get(this.holder.position4).getBundle(), this.holder.position4);
    }
}
