/*
 * Shows or hides the given image by scroll direction: it hides while the list scrolls toward later
 * rows and reappears when scrolling back.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

final class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
    private ShopIntroductionFragment fragment;
    private ImageView imageView;

    ScrollVisibilityListener(ShopIntroductionFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Moves of 10 pixels or less either way change nothing, so small jitters don't toggle it;
        // dy = 4 keeps the state, dy = 12 hides.
        if (dy > 10) {
            // Visibility is checked first so the view is only updated on a real change.
            if (imageView.getVisibility() != View.GONE) {
                imageView.setVisibility(View.GONE);
            }
        } else if (dy < -10) {
            if (imageView.getVisibility() != View.VISIBLE) {
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }
}
