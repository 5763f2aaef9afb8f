/*
 * Builds a shipping-information panel by appending rows to a given LinearLayout. The rows are
 * plain text notes, spacer images, icon rows, and shipping-method rows that can show a
 * time-limited promotional tag. Each add method creates or inflates one view and adds it to the
 * end of the container, so rows appear in call order. findShippingDetail picks the detail record
 * for a shipping type from a ShopShipping response, and that record is what addShippingRow
 * expects. collapseAll, from the ShippingRow.Collapsible contract, closes every ShippingRow child
 * currently in the container.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.shoppingcart.v4.ShopShippingDetail;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class ShippingInfoBuilder implements ShippingRow.Collapsible {
    public LinearLayout container;
    public Context context;
    public SalePageData2 callback;
    private LayoutInflater inflater;

    public ShippingInfoBuilder(LinearLayout layout, Context context, SalePageData2 callback) {
        this.container = layout;
        this.context = context;
        this.callback = callback;
        // The inflater is taken from the same context that builds the code-created rows.
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Builds a text row from a string resource in code instead of inflating a layout.
     */
    public void addTextRow(int resId) {
        RelativeLayout relativeLayout = new RelativeLayout(this.context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row spans the full width and wraps
        // its height.
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        relativeLayout.setBackgroundColor(-1);
        TextView textView = new TextView(this.context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setLayoutParams(layoutParams);
        textView.setText(this.context.getString(resId));
        textView.setTextSize(11.0f);
        textView.setTextColor(-6710887);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        relativeLayout.addView(textView);
        // Padding is 16dp on the left, 8dp on top and bottom and 0 on the right, converted to
        // pixels and rounded; at a density of 2.0 that gives 32px and 16px.
        relativeLayout.setPadding(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, ShopApplication.getAppResources().getDisplayMetrics())), Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, ShopApplication.getAppResources().getDisplayMetrics())), 0, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, ShopApplication.getAppResources().getDisplayMetrics())));
        this.container.addView(relativeLayout);
    }

    public void addSpacer() {
        ImageView imageView = new ImageView(this.context);
        // The spacer spans the full width, and its height comes from the drawable set as its
        // background.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        imageView.setBackgroundResource(R.drawable.shipping_info_builder_drawable);
        this.container.addView(imageView);
    }

    public void addIconRow(int resId, String title) {
        // Inflated without a parent, so the root's XML layout params are not applied and the
        // container gives the row default params when it is added.
        View rowView = inflater.inflate(R.layout.shipping_info_builder_layout, null);
        TextView textView = (TextView) rowView.findViewById(R.id.text_view);
        ((ImageView) rowView.findViewById(R.id.image_view_2)).setBackgroundResource(resId);
        textView.setText(title);
        container.addView(rowView);
    }

    /**
     * Returns the first detail whose type matches the target, ignoring case, so "Family" matches
     * "FAMILY". It returns null when the response, its list or any match is missing.
     */
    public static ShopShippingDetail findShippingDetail(ShopShipping shopShipping, String targetTypeDef) {
        if (shopShipping == null) {
            return null;
        }
        ArrayList<ShopShippingDetail> arrayList = shopShipping.Data;
        if (arrayList != null) {
            for (ShopShippingDetail shopShippingDetail : arrayList) {
                if (targetTypeDef.toLowerCase().equals(shopShippingDetail.ShippingProfileTypeDef.toLowerCase())) {
                    return shopShippingDetail;
                }
            }
        }
        return null;
    }

    public void addShippingRow(String title, int iconRes, ShopShippingDetail detail) {
        // Inflated against the container without attaching, so the XML layout params are kept and
        // the row is added explicitly at the end.
        View rowView = inflater.inflate(R.layout.shipping_info_builder_layout_2, this.container, false);
        TextView textView = (TextView) rowView.findViewById(R.id.text_view);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.image_view_2);
        textView.setText(title);
        imageView.setBackgroundResource(iconRes);
        // The promotional block is shown only while the detail's end time is still in the future;
        // otherwise the row shows just its icon and title.
        if (detail != null && detail.DisplayEndDateTime.getTimeLong() > System.currentTimeMillis()) {
            rowView.findViewById(R.id.shipping_info_builder_id).setVisibility(View.VISIBLE);
            TextView tagTextView = (TextView) rowView.findViewById(R.id.tag_text_view);
            TextView infoTextView = (TextView) rowView.findViewById(R.id.info_text_view);
            // With two or more texts the first fills the tag and the second fills the info line;
            // with one text only the tag is set; further entries are ignored.
            if (detail.DisplayText.size() >= 2) {
                tagTextView.setText(detail.DisplayText.get(0));
                infoTextView.setText(detail.DisplayText.get(1));
            } else if (detail.DisplayText.size() > 0) {
                tagTextView.setText(detail.DisplayText.get(0));
            }

            String colorCode = detail.ColorCode;
            // The colour is applied only for an exact #RRGGBB value of six hex digits, so forms
            // like "#FFF" or eight-digit ARGB keep the layout's default colours.
            if (Pattern.compile("#([A-F]|[a-f]|[0-9]){6}").matcher(colorCode).matches()) {
                tagTextView.setBackgroundColor(Color.parseColor(detail.ColorCode));
                infoTextView.setTextColor(Color.parseColor(detail.ColorCode));
            }
        }
        container.addView(rowView);
    }

    @Override
    public final void collapseAll() {
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            if (child != null && child instanceof ShippingRow) {
                ShippingRow shippingRow = (ShippingRow) child;
                shippingRow.detailView.setVisibility(View.GONE);
                shippingRow.arrowView.animate().rotation(0.0f).setDuration(250L).start();
            }
        }
    }
}
