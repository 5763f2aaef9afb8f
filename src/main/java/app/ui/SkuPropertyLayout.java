/*
 * Adapter that builds one bordered button per SKU property, all of the same width, so that they
 * fit three, two or one across the content width. The constructor measures the longest property
 * name at 13 sp to find the widest label. getCount turns that width into a per-button pixel width,
 * which createView uses for each button's layout params. Bound item views are collected in
 * childViews and handed back by getItems.
 */
package app.ui;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torlanix.data.model.salepage.SKUProperty;

import java.util.ArrayList;
import java.util.List;

public final class SkuPropertyLayout extends SkuPropertyAdapter {
    private ScreenWidthHelper screenHelper;
    private ArrayList<SKUProperty> properties;
    private ArrayList childViews = new ArrayList();
    private int itemMargin;
    /**
     * Widest name in pixels; it stays zero for an empty list, in which case three columns always
     * fit.
     */
    private int maxLabelWidth = 0;

    public SkuPropertyLayout(Context context, ArrayList<SKUProperty> properties) {
        super(context);
        screenHelper = new ScreenWidthHelper(context);
        this.properties = properties;
        Paint paint = new Paint();

        paint.setTextSize(
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, ShopApplication.getAppResources().getDisplayMetrics())));

        for (SKUProperty property : properties) {
            int width = (int) paint.measureText(property.Name);

            if (width > maxLabelWidth) {
                maxLabelWidth = width;
            }
        }

        itemMargin = Math.round(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4,
                        ShopApplication.getAppResources().getDisplayMetrics()
                )
        );
    }

    @Override
    public final void bindItem(View item) {
        childViews.add(item);
    }

    @Override
    public final List<View> getItems() {
        return childViews;
    }

    /**
     * Returns a button width in pixels, not an item count, trying three across, then two, then
     * one. With 984 px available, 12 px margins and a 200 px label, 224 × 3 = 672 fits, giving 984
     * / 3 - 24 = 304. A 350 px label gives 374, too wide for three, so the result is 984 / 2 - 24
     * = 468.
     */
    @Override
    public final int getCount() {
        int defaultItemMargin = Math.round(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4,
                        ShopApplication.getAppResources().getDisplayMetrics()
                )
        );
        int availableWidth = screenHelper.getAvailableWidth();
        int buttonWidth = maxLabelWidth + defaultItemMargin * 2;

        if (buttonWidth * 3 < availableWidth) {
            return (availableWidth / 3) - (defaultItemMargin * 2);
        } else if (buttonWidth * 2 < availableWidth) {
            return (availableWidth / 2) - (defaultItemMargin * 2);
        } else {
            return availableWidth - (defaultItemMargin * 2);
        }
    }

    @Override
    public final Button createView(LayoutInflater inflater, int position) {
        // Inflated without a parent, so the layout params below are set explicitly.
        Button button = (Button) inflater.inflate(R.layout.item_salepage_property, null);
        TintHelper.styleDefaultButton(button);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getCount(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 4 dp margins on both sides match the two margins getCount subtracts, so each button
        // fills its column's share of the width exactly.
        params.setMargins(itemMargin, 0, itemMargin, 0);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        button.setLayoutParams(params);
        button.setText(properties.get(position).Name);
        // The tag carries the property's PropertyNameSet for whatever handles the button later.
        button.setTag(properties.get(position).PropertyNameSet);
        button.setGravity(Gravity.CENTER);

        button.setBackgroundResource(R.drawable.selector_border_button);
        return button;
    }
}
