/*
 * Handles a click on a sidebar row held by a SimpleItemHolder. It reports the row's tracking
 * value, then asks the holder's listener to navigate to the row's target, passing position2.
 */
package app.ui;

import android.view.View;

final class AuxClickListener implements View.OnClickListener {
    private SideBarAdapter.SimpleItemHolder holder;

    AuxClickListener(SideBarAdapter.SimpleItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.listener.trackGa(this.holder.items2.get(this.holder.position2).getGa());
        this.holder.listener.navigate(this.holder.items2.get(this.holder.position2).getNavigateName(), this.holder.items2.get(this.holder.position2).getBundle(), this.holder.position2);
    }
}
