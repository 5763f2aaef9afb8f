/*
 * A header item for the unmatched-promotion section. Its view type is 10013, and its id is 14 dp
 * rounded to pixels, for example 28 at density 2.0.
 */
package app.ui;

import android.util.TypedValue;

public final class UnmatchedPromotionItem implements ListItem5 {

    private int itemType = 10013;

    @Override
    public final int getViewType() {
        return itemType;
    }

    @Override
    public final int getItemId() {
        return Math.round(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f,
                        ShopApplication.getAppResources().getDisplayMetrics()));
    }
}
