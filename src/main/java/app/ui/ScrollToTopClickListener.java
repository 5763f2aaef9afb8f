/*
 * Click handler that jumps the sale page list to position 1, logs an analytics event if the
 * activity is attached, then asks the optional page listener to select the first screen and scroll
 * to top.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

final class ScrollToTopClickListener implements View.OnClickListener {

    private SalePageFragment owner;

    ScrollToTopClickListener(SalePageFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.recyclerView.scrollToPosition(1);

        Activity activity = owner.getActivity();
        if (activity != null) {
            AnalyticsTracker.trackUserEvent(activity.getString(R.string.category_home),
                    activity.getString(R.string.action_front_click),
                    activity.getString(R.string.label_recrollscreen));
        }

        // The listener may be unset, in which case only the list scroll and tracking happen.
        if (owner.salePageListener != null) {
            owner.salePageListener.selectFirstScreen();
            owner.salePageListener.scrollToTop();
        }
    }
}
