/*
 * Forwards every click on its view to SalePageListFragment2.showCategoryTree for the fragment
 * given at construction.
 */
package app.ui;

import android.view.View;

final class ToolbarClickListener implements View.OnClickListener {

    private SalePageListFragment2 fragment;

    ToolbarClickListener(SalePageListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SalePageListFragment2.showCategoryTree(fragment);
    }
}
