package app.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.torlanix.data.model.layout.LayoutTemplateData;

/**
 * Tap on the login screen's ad image: opens the ad's target. The ad's template is the image's tag
 * (set by LayoutTemplateCallback); a host that listens for layouts gets it, otherwise the target
 * opens through the layout template router.
 */
final class AdClickListener implements View.OnClickListener {
    private LoginFragment2 fragment;

    AdClickListener(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Object tag = view.getTag();
        // A tap before the template tag is set, or with any other tag, does nothing.
        if (!(tag instanceof LayoutTemplateData)) {
            return;
        }
        LayoutTemplateData ad = (LayoutTemplateData) tag;
        // A host listener takes precedence, and the router is then not used.
        if (this.fragment.listener != null) {
            this.fragment.listener.onLayoutSelected(ad);
            return;
        }
        // getActivity() is null once the fragment is detached, and the tap is then dropped.
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            DialogFactory.startLayoutTemplate(activity, 630, ad);
        }
    }
}
