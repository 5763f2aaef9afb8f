/*
 * Sets item offsets for a RecyclerView grid from public fields assigned after construction. Layout
 * type 1 is two columns chosen by position parity, where includeEdge turns position 0 into a
 * full-width header; other types use fixed side insets. The bottom ends as spacing for every item
 * except the type-1 header.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView GridLayoutManager offset item decoration
 */
public final class GridSpacingDecoration4 extends RecyclerView.ItemDecoration {
    /**
     * Gap in pixels; inner sides get spacing / 2 by integer division, so 15 leaves 7 + 7 = 14
     * between columns.
     */
    public int spacing;
    /**
     * 1 means two columns; 0 and 2 take side margins from dimension resources; any other value
     * uses spacing on both sides.
     */
    public int layoutType;
    public boolean includeEdge = false;
    public int topSpacing = 0;

    public GridSpacingDecoration4() {
    }

    @Override public final void getItemOffsets(Rect outRect, View view, RecyclerView
            parent, RecyclerView.State state) {

        if (layoutType == 1) {
            if (this.includeEdge) {
                // The header keeps only topSpacing, and returning skips the final bottom
                // assignment, so its bottom stays 0.
                if (parent.getChildPosition(view) == 0) {
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.bottom = 0;
                    outRect.top = this.topSpacing;
                    return;
                } else if (parent.getChildPosition(view) == 1 || parent.getChildPosition(view)
                        == 2) {
                    // The header shifts parity, so position 2 is the right column: with spacing 20
                    // it gets left 10 and right 20, while position 1 gets left 20 and right 10.
                    if (parent.getChildPosition(view) % 2 == 0) {
                        outRect.left = this.spacing / 2;
                        outRect.right = this.spacing;
                        outRect.bottom = this.spacing;
                        outRect.top = this.spacing;
                        return;
                    }
                    outRect.left = this.spacing;
                    outRect.right = this.spacing / 2;
                    outRect.bottom = this.spacing;
                    outRect.top = this.spacing;

                } else {
                    // Later rows get no top offset; vertical gaps come from each item's bottom.
                    if (parent.getChildPosition(view) % 2 == 0) {
                        outRect.left = this.spacing / 2;
                        outRect.right = this.spacing;
                        outRect.bottom = this.spacing;
                        outRect.top = 0;
                        return;
                    }
                    outRect.left = this.spacing;
                    outRect.right = this.spacing / 2;
                    outRect.bottom = this.spacing;
                    outRect.top = 0;

                }
            } else {
                // Without a header, positions 0 and 1 form the first row.
                if (parent.getChildPosition(view) == 0 || parent.getChildPosition(view) == 1) {
                    outRect.top = this.topSpacing + this.spacing;
                }
                // Here even positions are the left column.
                if (parent.getChildPosition(view) % 2 == 0) {
                    outRect.left = this.spacing;
                    outRect.right = this.spacing / 2;
                } else {
                    outRect.left = this.spacing / 2;
                    outRect.right = this.spacing;
                }
            }
        } else {
            // includeEdge drops spacing from the first item's top.
            if (parent.getChildPosition(view) == 0) {
                if (this.includeEdge) {
                    outRect.top = this.topSpacing;
                } else {
                    outRect.top = this.topSpacing + this.spacing;
                }
            }

            if (layoutType != 0 && layoutType != 2) {
                outRect.left = this.spacing;
                outRect.right = this.spacing;
            } else {
                // An includeEdge first item spans edge to edge.
                if (parent.getChildPosition(view) == 0 && this
                        .includeEdge) {
                    outRect.left = 0;
                    outRect.right = 0;
                } else {
                    outRect.left = ShopApplication.getAppResources()
                            .getDimensionPixelSize(R.dimen
                                    .margin_xsmall);
                    outRect.right = ShopApplication.getAppResources()
                            .getDimensionPixelSize(R.dimen
                                    .margin_small);
                }
            }
        }
        outRect.bottom = this.spacing;
    }
}
