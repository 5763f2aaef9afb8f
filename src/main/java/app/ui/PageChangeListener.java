/*
 * Forwards each vertical scroll offset from the recycler view to the sale page fragment's activity
 * listener through onToolbarScrolled; nothing happens while that listener is null.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

final class PageChangeListener implements ScrollNotifyRecyclerView.ScrollCallback {
   private SalePageInfoFragment owner;


    PageChangeListener(SalePageInfoFragment owner) {
        this.owner= owner;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int verticalOffset) {
        if (this.owner.activityListener != null){
            this.owner.activityListener.onToolbarScrolled(verticalOffset);
        }
    }
}
