/*
 * Click listener that zooms the presenter's web view in by one step and then calls its
 * onNextAction.
 */
package app.ui;

import android.view.View;

final class MapZoomInListener implements View.OnClickListener {
    private WebViewActivity presenter;

    MapZoomInListener(WebViewActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        this.presenter.webView.zoomIn();
        this.presenter.onNextAction();
    }
}
