/*
 * Reports the tracking value of the SubItemHolder's current item when its row is clicked. It does
 * not navigate.
 */
package app.ui;

import android.view.View;

final class GaTrackClickListener implements View.OnClickListener {
    private SideBarAdapter.SubItemHolder holder;

    GaTrackClickListener(SideBarAdapter.SubItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.listener.trackGa(this.holder.items5.get(this.holder.position).getGa());
    }
}
