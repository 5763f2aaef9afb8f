/*
 * Focus listener set on the web content page's web view; onFocusChange has an empty body, so focus
 * changes trigger no action.
 */
package app.ui;

import android.view.View;

final class NoOpFocusListener implements View.OnFocusChangeListener {
    private WebContentActivity activity;

    NoOpFocusListener(WebContentActivity webContentActivity) {
        this.activity = webContentActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean bl) {
    }
}
