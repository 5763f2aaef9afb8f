/*
 * Reacts when the two-screen drag layout settles on a screen. Screen 0 restores the toolbar's
 * alpha and elevation from the first fragment's scroll offset, shows the drag hint row and hides
 * the second fragment. Screen 1 forces full toolbar elevation, hides the hint and shows the second
 * fragment. Any other index does nothing.
 */
package app.ui;

import android.view.View;

import com.torlanix.product.ViewDragLayout;

final class ViewDragStateListener implements ViewDragLayout.OnScreenSelectedListener {
    private SalePageActivity activity;

    ViewDragStateListener(SalePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScreenSelected(int at) {
        switch (at) {
            case 0: {
                SalePageInfoFragment fragment = this.activity.firstFragment;
                SalePageFragment fragment2 = this.activity.secondFragment;
                // The toolbar follows the first fragment's scroll offset when that fragment exists.
                if (fragment != null) {
                    int scrolled = fragment.recyclerView.scrollOffset;

                    // The same ratio drives both the toolbar's alpha and its elevation, so both
                    // follow how far the first screen is scrolled.
                    float ratio = this.activity.calculateScrollRatio(scrolled);
                    this.activity.updateAlpha(ratio);
                    this.activity.updateToolbarElevation(ratio);
                }

                if (fragment != null) {
                    // show the drag hint item on the first screen
                    int position = fragment.adapter.getPositionOf(DragHintItem.class);
                    ((DragHintItem) fragment.adapter.getItem(position)).visible = true;
                    // Both the item's flag and, when the row is laid out, its view are changed.
                    // findViewByPosition returns null for a row that is not on screen, and then
                    // only the flag changes.
                    View hintView = fragment.recyclerView.getLayoutManager().findViewByPosition(position);
                    if (hintView != null) {
                        hintView.findViewById(2131756404).setVisibility(View.VISIBLE);
                    }
                }
                if (fragment2 != null) {
                    // INVISIBLE hides the second fragment but keeps its layout space. Its view
                    // must already exist, because getView() is dereferenced.
                    fragment2.getView().setVisibility(View.INVISIBLE);
                    break;
                }
                break;
            }

            case 1: {
                SalePageInfoFragment fragment = this.activity.firstFragment;
                SalePageFragment fragment2 = this.activity.secondFragment;

                if (this.activity.canShowHtmlContent()) {
                    NavigationLevel.log(this.activity.toolbar, NavigationLevel.LevelZero);
                }

                // The second screen uses the full ratio 1.0, whatever the first screen's scroll.
                this.activity.updateToolbarElevation(1.0f);

                if (fragment != null) {
                    // hide the drag hint item on the second screen
                    int position = fragment.adapter.getPositionOf(DragHintItem.class);
                    ((DragHintItem) fragment.adapter.getItem(position)).visible = false;
                    View hintView = fragment.recyclerView.getLayoutManager().findViewByPosition(position);
                    if (hintView != null) {
                        hintView.findViewById(2131756404).setVisibility(View.INVISIBLE);
                    }
                }
                if (fragment2 != null) {
                    fragment2.getView().setVisibility(View.VISIBLE);
                }

                break;
            }
        }
    }
}
