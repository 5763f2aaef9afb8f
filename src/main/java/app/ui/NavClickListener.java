/*
 * Handles a click on a sidebar row held by an IconItemHolder. It reports the current item's
 * tracking value, then navigates to its target with its bundle and the holder's position.
 */
package app.ui;

import android.view.View;

final class NavClickListener implements View.OnClickListener {
    private SideBarAdapter.IconItemHolder holder;

    NavClickListener(SideBarAdapter.IconItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        this.holder.listener.trackGa(this.holder.items.get(this.holder.position).getGa());
        this.holder.listener.navigate(this.holder.items.get(this.holder.position).getNavigateName(), this.holder.items.get(this.holder.position).getBundle(), this.holder.position);
    }
}
