/*
 * Link callbacks for the sale page. A selected URL opens WebViewFragment through
 * TargetRedirectNavigator with the URL in a bundle, and a clicked link is passed to
 * SalePageInfoFragment.openLink.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

final class WebLinkListener implements SalePageInfoViewHolder.SalePageCallback {
    private SalePageInfoFragment host;

    WebLinkListener(SalePageInfoFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onSelected(String url) {
        FragmentActivity activity = host.getActivity();
        // Both callbacks do nothing while the fragment is detached and has no activity.
        if (activity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.extra.url", url);
        TargetRedirectNavigator navigator = TargetRedirectNavigator.create(WebViewFragment.class);
        navigator.extras = bundle;
        navigator.launch(activity);
    }

    @Override
    public final void onLinkClicked(@NonNull String url) {
        FragmentActivity activity = host.getActivity();
        if (activity == null) {
            return;
        }
        SalePageInfoFragment.openLink(host, activity, url);
    }
}
