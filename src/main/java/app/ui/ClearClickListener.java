/*
 * Click handler for a SearchFilterView: each click calls submitFilter on the owner and then shows
 * the owner's dropdownView.
 */
package app.ui;

import android.view.View;

final class ClearClickListener implements View.OnClickListener {
    private SearchFilterView owner;

    ClearClickListener(SearchFilterView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.submitFilter();
        owner.dropdownView.show();
    }
}
