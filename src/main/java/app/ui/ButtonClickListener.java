package app.ui;

import android.view.View;

/**
 * Forwards a button click to the list presenter's static handler.
 */
final class ButtonClickListener implements View.OnClickListener {
    private ListPresenter host;

    ButtonClickListener(ListPresenter host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        ListPresenter.onButtonClick(this.host);
    }
}
