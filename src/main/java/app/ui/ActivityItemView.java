/*
 * Builds one promotion row for the shopping cart: every constructor inflates the row layout and
 * keeps references to its labels and click area. A caller then passes a promotion to
 * setupActivityItemViewData, which switches the icon, tint, status text and text colour on whether
 * the promotion's condition is matched. It also fills in the title. Clicks on the row area go to a
 * PromotionClickListener3 built from the same promotion and cart listener, which reports the
 * promotion as an option change.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;

/**
 * Each instance shows a single promotion and is created and filled by ActivityListView, one per
 * listed promotion.
 */
public final class ActivityItemView extends RelativeLayout {
    private View rootView;
    private RelativeLayout clickArea;

    private TextView conditionLabel;
    private TextView titleLabel;

    public ActivityItemView(Context context) {
        super(context);
        initView();
    }

    public ActivityItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ActivityItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from every constructor, so the labels exist before setupActivityItemViewData can touch
     * them.
     */
    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // The layout is inflated without a parent and attached by the addView at the end of this
        // method.
        rootView = layoutInflater.inflate(R.layout.module_shloppingcart_activity_item, null);

        conditionLabel = (TextView) rootView.findViewById(R.id.tv_activity_item_filled);
        titleLabel = (TextView) rootView.findViewById(R.id.tv_activity_item_title);
        clickArea = (RelativeLayout) rootView.findViewById(R.id.activity_item_layout);

        addView(rootView);
    }

    /**
     * Call only after construction; promotion must be non-null because its match flag is read
     * first. Calling it again overwrites icon, colours, text and the click listener.
     */
    public final void setupActivityItemViewData(final SalePagePromotionList promotion, CartAdapter.CartListener listener) {
        if (promotion.getIsConditionMatched()) {
            conditionLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vd_check_xhdpi, 0, 0, 0);
            // The drawable tint and the text colour use one value per state, so the icon and the
            // wording change colour together.
            TintHelper.tintTextDrawable(conditionLabel, -12416054, -12416054);
            conditionLabel.setText("已符合");
            TintHelper.setTextColorValue(conditionLabel, -12416054);
        } else {
            conditionLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vd_exclamation_xhdpi, 0, 0, 0);
            TintHelper.tintTextDrawable(conditionLabel, -4408132, -4408132);
            conditionLabel.setText("未符合");
            TintHelper.setTextColorValue(conditionLabel, -4408132);
        }

        titleLabel.setText(promotion.getTitle());
        // The listener captures this promotion, so rebinding the view to another promotion needs a
        // fresh call to replace it.
        clickArea.setOnClickListener(new PromotionClickListener3(this, promotion, listener));
    }
}
