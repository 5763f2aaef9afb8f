package app.ui;

import android.view.View;
import android.widget.TextView;

/**
 * Cart row of one promotion condition (reach quantity, price or quantity discount, free gift):
 * its title, condition and discount. Tapping it opens the promotion through the cart listener.
 */
public final class PromotionItemHolder extends SectionedAdapter.ItemViewHolder {

    CartAdapter.CartListener listener;
    private TextView title;
    private TextView condition;
    private TextView discount;

    public PromotionItemHolder(View itemView, CartAdapter.CartListener listener) {
        super(itemView);
        this.listener = listener;
        this.title = (TextView) itemView.findViewById(R.id.promotion_title);
        this.condition = (TextView) itemView.findViewById(R.id.condition);
        this.discount = (TextView) itemView.findViewById(R.id.discount);
    }

    @Override
    public final void bindItem(ListItem5 item5) {
        PromotionItem2 item = (PromotionItem2) item5;
        super.bindItem(item);
        this.title.setText(item.promotion.getTitle());
        this.condition.setText(item.promotion.getPromotionConditionTitle());
        this.discount.setText(item.promotion.getPromotionDiscountTitle());
        // A new listener is set on each bind, so a recycled row opens its current promotion.
        this.itemView.setOnClickListener(new PromotionApplyClickListener(this.listener, item));
    }
}
