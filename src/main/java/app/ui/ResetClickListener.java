/*
 * Click handler that calls resetPendingFilter on the owning SearchFilterView and then shows its
 * dropdownView, which must already be set.
 */
package app.ui;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
    private SearchFilterView owner;

    ResetClickListener(SearchFilterView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.resetPendingFilter();
        owner.dropdownView.show();
    }
}
