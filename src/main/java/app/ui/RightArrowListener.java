/*
 * Click handler for the row's right arrow; it asks the row's clickStrategy to show the next item
 * and does nothing until one is set.
 */
package app.ui;

import android.view.View;

final class RightArrowListener implements View.OnClickListener {
    private TitleTagRow row;

    RightArrowListener(TitleTagRow row) {
        this.row = row;
    }

    @Override
    public final void onClick(View v) {
        if (row.clickStrategy != null) {
            row.clickStrategy.showNext();
        }
    }
}
