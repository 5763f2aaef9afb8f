/*
 * Navigates to the ImageHolder's current item using the item's navigate name, its bundle and the
 * holder's position. Unlike the sibling listeners, it reports no tracking value and uses a
 * listener passed in rather than the holder's own.
 */
package app.ui;

import android.view.View;

final class NavigateClickListener implements View.OnClickListener {
    private SideBarAdapter.ImageHolder holder;
    private SideBarAdapter.NavigationCallback listener;

    NavigateClickListener(SideBarAdapter.ImageHolder holder, SideBarAdapter.NavigationCallback listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        this.listener.navigate(this.holder.items.get(this.holder.position).getNavigateName(), this.holder.items.get(this.holder.position).getBundle(), this.holder.position);
    }
}
