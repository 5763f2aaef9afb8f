package app.ui;

import android.os.Bundle;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * The device's WebView, which restores nothing from a missing state and returns null, as Android's
 * does (Robolectric's throws): web pages opened without saved state, as every fresh fragment is.
 * Set for every run in robolectric.properties.
 */
@Implements(WebView.class)
public class WebViewShadow extends ShadowWebView {

    @Implementation
    @Override
    protected WebBackForwardList restoreState(Bundle inState) {
        // Only a null bundle is intercepted; a real saved state still goes through Robolectric's
        // own restore.
        return inState == null ? null : super.restoreState(inState);
    }
}
