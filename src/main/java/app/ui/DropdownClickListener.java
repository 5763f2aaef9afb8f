/*
 * A tap on the full-size overlay toggles the dropdown with no completion callback, so an open
 * dropdown collapses.
 */
package app.ui;

import android.view.View;

final class DropdownClickListener implements View.OnClickListener {
    private SearchDropdownLayout owner;

    DropdownClickListener(SearchDropdownLayout layout) {
        this.owner = layout;
    }

    @Override
    public final void onClick(View view) {
        this.owner.toggle(null);
    }
}
