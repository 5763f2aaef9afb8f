/*
 * Click listener that opens the category tree of the SalePageListFragment2 it was built with, on
 * every click.
 */
package app.ui;

import android.view.View;

final class ButtonClickListener implements View.OnClickListener {
    private SalePageListFragment2 host;

    ButtonClickListener(SalePageListFragment2 host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        SalePageListFragment2.showCategoryTree(this.host);
    }
}
