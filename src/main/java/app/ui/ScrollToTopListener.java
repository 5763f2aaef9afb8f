/*
 * Click listener that smoothly scrolls the fragment's list back to its first row; the fragment's
 * view must already exist.
 */
package app.ui;

import android.view.View;

final class ScrollToTopListener implements View.OnClickListener {
    private ShopIntroductionFragment fragment;

    ScrollToTopListener(ShopIntroductionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.recyclerView.smoothScrollToPosition(0);
    }
}
