package app.ui;

import android.view.View;

final class ToggleClickListener2 implements View.OnClickListener {
    private ExpandableMenuState owner;

    ToggleClickListener2(ExpandableMenuState owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The box is toggled first, as a tap on the box itself would do.
        this.owner.checkBox.toggle();
        this.owner.toggleExpand();
    }
}
