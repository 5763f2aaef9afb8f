/*
 * Click handler for the row's left arrow; it asks the row's clickStrategy to show the previous
 * item and does nothing until one is set.
 */
package app.ui;

import android.view.View;

final class LeftArrowListener implements View.OnClickListener {
    private TitleTagRow row;

    LeftArrowListener(TitleTagRow row) {
        this.row = row;
    }

    @Override
    public final void onClick(View v) {
        if (row.clickStrategy != null) {
            row.clickStrategy.showPrevious();
        }
    }
}
