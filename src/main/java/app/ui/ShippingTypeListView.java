/*
 * Vertical layout that rebuilds its shipping-type section on each setupData call: a bold title
 * header, then a raised card with one ShippingOptionView for each option. Each row gets its index,
 * its option, the shared ShopShipping value, and a ShippingItemClickForwarder that points back to
 * this view, so row clicks can reach the listener stored by setOnShippingViewItemClickListener.
 */
package app.ui;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

import java.util.List;

public class ShippingTypeListView extends LinearLayout {
    /**
     * Set by setOnShippingViewItemClickListener and null until then.
     */
    ShippingTypeListView.ShippingViewItemListener shippingViewItemListener;

    public ShippingTypeListView(Context context) {
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public ShippingTypeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public ShippingTypeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public void setupData(List<ShippingTypeOption> options, ShopShipping sameDaySend) {
        // Clears earlier views, so repeated calls don't stack sections.
        this.removeAllViews();
        View header = LayoutInflater.from(getContext())
            .inflate(R.layout.shipping_type_list_view_layout_2, this, false);
        TextView shippingTitle = (TextView) header.findViewById(R.id.shipping_title_2);
        // Style 1 is Typeface.BOLD, applied while keeping the current typeface family.
        shippingTitle.setTypeface(shippingTitle.getTypeface(), 1);
        shippingTitle.setText("\u904b\u9001\u65b9\u5f0f");
        this.addView(header);
        View shippingListView = LayoutInflater.from(this.getContext())
            .inflate(R.layout.shipping_type_list_view_layout, this, false);
        LinearLayout shippingListLayout = (LinearLayout) shippingListView.findViewById(R.id.shipping_list_layout);
        // An elevation of 2 pixels gives the card a shadow on API 21 and later; ViewCompat makes
        // the call a no-op on older versions.
        ViewCompat.setElevation(shippingListLayout, 2.0F);

        for (int i = 0; i < options.size(); ++i) {
            ShippingTypeOption option = options.get(i);
            ShippingOptionView shippingView = new ShippingOptionView(this.getContext());
            // Each row gets its own forwarder, and all of them point back at this list view.
            shippingView.setOnCheckRadioClickListener(new ShippingItemClickForwarder(this));
            shippingView.setupData(i, options.get(i), sameDaySend);
            shippingListLayout.addView(shippingView);
        }

        this.addView(shippingListView);
    }

    public void setOnShippingViewItemClickListener(
        ShippingTypeListView.ShippingViewItemListener shippingViewItemListener) {
        this.shippingViewItemListener = shippingViewItemListener;
    }

    public interface ShippingViewItemListener {

        void onShippingTypeSelected(int position);

        void onShippingDetailClicked(int position);
    }
}
