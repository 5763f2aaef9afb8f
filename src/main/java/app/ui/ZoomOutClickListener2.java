/*
 * On click, zooms the activity's web view out one step and then runs the activity's back-pressed
 * action.
 */
package app.ui;

import android.view.View;

final class ZoomOutClickListener2 implements View.OnClickListener {

    private WebViewActivity owner;

    ZoomOutClickListener2(WebViewActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        this.owner.webView.zoomOut();
        this.owner.onBackPressedAction();
    }
}
