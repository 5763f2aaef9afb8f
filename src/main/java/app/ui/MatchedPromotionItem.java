/*
 * A header item for the matched-promotion section. Its view type is 10012, and its id is 14 dp in
 * whole pixels, for example 28 at density 2.0.
 */
package app.ui;

import android.util.TypedValue;

public final class MatchedPromotionItem implements ListItem5 {

    private int itemType = 10012;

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
