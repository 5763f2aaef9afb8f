/*
 * Click handler for sort buttons: it passes the tapped button's option to orderListener, then
 * shows dropdownView, skipping either step while its target is null.
 */
package app.ui;

import android.view.View;

final class RadioItemClickListener implements View.OnClickListener {
    private SortOptionView owner;

    RadioItemClickListener(SortOptionView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Only FilterRadioButton views may use this listener, or the cast throws.
        FilterRadioButton button = (FilterRadioButton) v;
        if (owner.orderListener != null) {
            owner.orderListener.onCallback(button.data);
        }
        if (owner.dropdownView != null) {
            owner.dropdownView.show();
        }
    }
}
