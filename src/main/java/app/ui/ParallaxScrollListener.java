/*
 * Gives the header image a parallax effect: as the recycler view scrolls, the top image in its
 * first item moves down at a third of the scroll offset.
 */
package app.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class ParallaxScrollListener implements ScrollNotifyRecyclerView.ScrollCallback {
    private SalePageInfoFragment owner;

    ParallaxScrollListener(SalePageInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int offset) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // Only adapter position 0 holds the header, and the view is null once that item has
            // scrolled off and been recycled, so nothing moves then.
            View view = ((LinearLayoutManager) layoutManager).findViewByPosition(0);
            if (view != null) {
                // An offset of 300 moves the image down 100 pixels, so it appears to scroll at
                // two-thirds the list's speed.
                view.findViewById(R.id.top_image).setTranslationY(((float) offset) / 3.0f);
            }
        }
    }
}
