/*
 * Handles a click on a CrmCodeHolder row. It reports the item's tracking value and navigates to
 * its target. It then posts a SideBarViewItemClickEvnet on the default EventBus with the clicked
 * view, position3 and false, so subscribers hear of the click after navigation was requested.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.view.View;

import com.torlanix.sidebar.events.SideBarViewItemClickEvnet;

final class SideBarItemClickListener implements View.OnClickListener {
    private SideBarAdapter.CrmCodeHolder holder;

    SideBarItemClickListener(SideBarAdapter.CrmCodeHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        this.holder.listener.trackGa(this.holder.items6.get(this.holder.position3).getGa());
        this.holder.listener.navigate(this.holder.items6.get(this.holder.position3).getNavigateName(), this.holder.items6.get(this.holder.position3).getBundle(), this.holder.position3);
        EventBus.getDefault().post(new SideBarViewItemClickEvnet(view, this.holder.position3, false));
    }
}
