/*
 * Shows one cart promotion row: a type badge, its condition, title and discount text. The badge
 * gets a check icon or an exclamation icon and a different background colour depending on whether
 * the promotion's condition is met. A click on the row goes to a PromotionApplyClickListener that
 * holds the cart listener and the bound item.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CartRowViewHolderG extends SectionedAdapter.ItemViewHolder {

    CartAdapter.CartListener listener;

    private RelativeLayout itemLayout;

    private TextView typeLabel;
    private TextView conditionLabel;
    private TextView titleLabel;
    private TextView discountLabel;


    public CartRowViewHolderG(View itemView, CartAdapter.CartListener listener) {
        super(itemView);

        this.listener = listener;

        itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_layout);
        typeLabel = (TextView) itemView.findViewById(R.id.promotion_type_label);
        conditionLabel = (TextView) itemView.findViewById(R.id.promotion_condition_label);
        titleLabel = (TextView) itemView.findViewById(R.id.promotion_title_label);
        discountLabel = (TextView) itemView.findViewById(R.id.promotion_discount_label);
    }

    @Override
    public final void bindItem(ListItem5 listItem) {
        PromotionItem2 promotionItem = (PromotionItem2) listItem;

        super.bindItem(promotionItem);

        // The icon and background are set in both branches, so a recycled holder never keeps the
        // previous row's state.
        if (promotionItem.promotion.getIsPromotionMatchCondition()) {
            typeLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vd_check_xhdpi, 0, 0, 0);
            typeLabel.setBackgroundColor(-12416054);
        } else {
            typeLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vd_exclamation_xhdpi, 0, 0, 0);
            typeLabel.setBackgroundColor(-6052957);
        }

        // The white-valued tint (-1) on the badge drawable is applied after the text and icon are
        // set, whatever the match state.
        typeLabel.setText(promotionItem.promotion.getPromotionTypeTitle());
        TintHelper.tintTextDrawable(typeLabel, -1, -1);

        conditionLabel.setText(promotionItem.promotion.getPromotionConditionTitle());
        titleLabel.setText(promotionItem.promotion.getTitle());
        discountLabel.setText(promotionItem.promotion.getPromotionDiscountTitle());

        // A new listener is built on each bind so it always points at the item now shown, not the
        // one the holder showed before recycling.
        itemLayout.setOnClickListener(new PromotionApplyClickListener(this.listener, promotionItem));
    }
}
