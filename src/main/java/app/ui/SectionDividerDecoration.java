/*
 * RecyclerView decoration that adds spacing at chosen adapter positions and paints a background
 * rectangle behind two groups of rows. markSections turns a head range and a tail range into
 * per-position markers in sectionTypes; getItemOffsets combines a row's marker with its view type
 * to add top or bottom space. onDraw finds the visible span of the head view types and of the tail
 * view types and paints each with a 10 dp margin. markSections must run before layout for the
 * offsets to take effect.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;

public final class SectionDividerDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint = new Paint();
    /**
     * Maps adapter position to a marker: 1 for head positions, 99 for tail positions; unmarked
     * positions read as -1.
     */
    public SparseIntArray sectionTypes;

    /**
     * Manages the regions for which a {@link RecyclerView}'s child element views will receive the margin.
     */
    final class Sections {

        private SectionDividerDecoration owner = SectionDividerDecoration.this;

        public Sections() {
        }

        /**
         * Manages a range of data indices.
         */
        final class SectionRange {

            private Sections owner = Sections.this;

            /**
             * Specifies the data index at which the range begins; the tail range extends backward from it.
             */
            public int start = -1;
            /**
             * Specifies the length value of the range.
             */
            public int count = -1;
        }

        /**
         * Specifies the leading range of data where margin should be applied.
         */
        public SectionRange head = new SectionRange();
        /**
         * Specifies the trailing range of data where margin should be applied.
         */
        public SectionRange tail = new SectionRange();
    }

    /**
     * Initializes a new instance of the {@link SectionDividerDecoration} class.
     */
    public SectionDividerDecoration() {

        // -1 is 0xFFFFFFFF, opaque white, the fill for the section backgrounds.
        this.dividerPaint.setColor(-1);
        this.sectionTypes = new SparseIntArray();
    }

    public void markSections(Sections sections) {

        Sections.SectionRange head = sections.head;
        // The number of marked positions is what NotifyTypeFilter.mapNotifyType returns for
        // head.count, not the raw count.
        for (int i = 0; i < NotifyTypeFilter.mapNotifyType(head.count); i += 1) {

            // Head positions run forward: start 3 over three positions marks 3, 4 and 5 with 1.
            this.sectionTypes.put(head.start + i, 1);
        }

        Sections.SectionRange tail = sections.tail;
        for (int i = 0; i < NotifyTypeFilter.mapNotifyType(tail.count); i += 1) {

            // Tail positions run backward: start 20 over three positions marks 20, 19 and 18 with
            // 99; a position in both ranges keeps 99 because it is written last.
            this.sectionTypes.put(tail.start - i, 99);
        }
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {

        int viewType = parent.getChildViewHolder(view).getItemViewType();
        int index = parent.getChildAdapterPosition(view);
        // -1 means the row is in neither range, so its offsets are left as RecyclerView passed
        // them in.
        int sectionType = this.sectionTypes.get(index, -1);
        if (sectionType != -1) {

            switch (sectionType) {
                case 1:
                    // Head rows get top space only for view types 1005 (12 dp) and 1007 (15 dp);
                    // any other type at a head position gets none.
                    switch (viewType) {
                        case 1005:
                            // applyDimension scales dp by display density; 12 dp at density 2.0
                            // gives 24 pixels after rounding.
                            outRect.set(0,
                                    Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                            12.0f, ShopApplication.getAppResources().getDisplayMetrics())),
                                    0,
                                    0);
                            break;
                        case 1007:
                            outRect.set(0,
                                    Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                            15.0f, ShopApplication.getAppResources().getDisplayMetrics())),
                                    0,
                                    0);
                            break;
                    }
                    break;
                case 99:
                    // Tail rows get 10 dp of bottom space whatever their view type.
                    outRect.set(0, 0, 0,
                            Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    10.0f, ShopApplication.getAppResources().getDisplayMetrics())));
                    break;
            }
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // -1 means no row of that group has been seen among the visible children.
        int headTop = -1;
        int headBottom = -1;
        int tailTop = -1;
        int tailBottom = -1;
        int childCount = parent.getChildCount();
        // Children are visited in layout order, so the first matching child fixes the top and the
        // last fixes the bottom; rows of other types lying between them are covered too.
        for (int i = 0; i < childCount; i += 1) {
            View child = parent.getChildAt(i);
            switch (parent.getChildViewHolder(child).getItemViewType()) {
                case 1005:
                case 1006:
                    if (headTop == -1) {
                        headTop = child.getTop();
                    }
                    headBottom = child.getBottom();
                    break;
                case 1007:
                case 1008:
                    if (tailTop == -1) {
                        tailTop = child.getTop();
                    }
                    tailBottom = child.getBottom();
                    break;
            }
        }

        // Drawing in onDraw puts the rectangles beneath the child views, so they act as a
        // background for the rows.
        this.drawSection(c, parent, headTop, headBottom);
        this.drawSection(c, parent, tailTop, tailBottom);
    }

    private void drawSection(Canvas canvas, RecyclerView parent, int startY, int endY) {

        // Skips a group with no visible rows.
        if (startY != -1 && endY != -1) {

            int padding = Math.round(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10.0f,
                    ShopApplication.getAppResources().getDisplayMetrics()));
            // Example: rows spanning y 100 to 300 at density 2.0 get a rectangle from 80 to 320,
            // across the parent's left to right.
            canvas.drawRect(parent.getLeft(),
                    startY - padding,
                    parent.getRight(),
                    endY + padding,
                    this.dividerPaint);
        }
    }
}
