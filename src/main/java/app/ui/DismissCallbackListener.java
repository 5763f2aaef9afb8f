/*
 * Sends an add-to-wishlist analytics event when the callback fires with prompt false, and only
 * while the fragment still has its sale page and an activity.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

final class DismissCallbackListener implements CheckableGroup.CheckedChangeListener
{
    private SalePageInfoFragment fragment;

    DismissCallbackListener(SalePageInfoFragment parent)
    {
        this.fragment = parent;
    }

    @Override
    public final void onDismissed(boolean prompt)
    {
        if (!prompt)
        {
            FragmentActivity activity = this.fragment.getActivity();
            if (this.fragment.salePage != null && activity != null)
            {
                AnalyticsTracker.trackAddToWishlist(activity, this.fragment.salePage);
            }
        }
    }
}
