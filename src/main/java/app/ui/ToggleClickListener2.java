package app.ui;

import android.view.View;

final class ToggleClickListener2 implements View.OnClickListener {
    private HeaderHelper owner;

    ToggleClickListener2(HeaderHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The view is toggled first, so refreshState reads the new state.
        this.owner.toggleView.toggle();
        HeaderHelper.refreshState(this.owner);
    }
}
