/*
 * Opens the e-coupon how-to page: on click it takes the URL from GsonHolder, puts it in the url
 * extra and asks TargetRedirectNavigator to show WebViewFragment from the detail fragment's
 * activity.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

final class HelpLinkClickListener implements View.OnClickListener
{
    private ECouponDetailFragment fragment;

    HelpLinkClickListener(ECouponDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        FragmentActivity activity = fragment.getActivity();
        String url = GsonHolder.getEcouponHowToNewUrl();
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.extra.url", url);
        TargetRedirectNavigator navigator = TargetRedirectNavigator.create(WebViewFragment.class);
        navigator.extras = bundle;
        navigator.launch(activity);
    }
}
