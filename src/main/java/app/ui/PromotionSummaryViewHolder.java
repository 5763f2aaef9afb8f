/*
 * Draws the cart summary for a reach-quantity promotion. It shows a horizontal strip of the cart's
 * sale pages that belong to the promotion, one row per qualifying condition, and the promotion's
 * total quantity and payment. bind reads the item's cart and matched promotion, fills the strip's
 * adapter, and then rebuilds the condition rows from scratch.
 */
package app.ui;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.CalculatedCondition;
import com.torlanix.data.model.shoppingcart.v4.ReachQtyPromotionList;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PromotionSummaryViewHolder extends BaseViewHolder {
    private final TextView countText;
    private SalePageListAdapter adapter;
    private final LinearLayout summaryContainer;
    private TextView totalText;
    private RecyclerView recyclerView;
    /**
     * Field initialisers run after super(itemView), so itemView is already set when this inflater
     * is created.
     */
    private LayoutInflater inflater = LayoutInflater.from(this.itemView.getContext());

    @Override
    public final void bind(Object data) {
        // matchedPromotion must be non-null here; the list adds this item only when it was
        // non-null at creation.
        ReachQtyPromotionItem item = (ReachQtyPromotionItem) data;
        // Holders are recycled, so the old condition rows are removed first. Without this, each
        // bind would append another set.
        this.summaryContainer.removeAllViews();
        ShoppingCartV4 cart = item.cart;
        ReachQtyPromotionList promotion = item.matchedPromotion;
        Set<String> promoSalePageIds = new HashSet<>();
        // Ids are compared in string form, so a Long promotion id can match a sale-page id of
        // another wrapper type. For example, Long 123 and Integer 123 both give "123".
        for (Long id : promotion.getSalePageIdList()) {
            promoSalePageIds.add(id.toString());
        }
        List<SalePageList> matchedSalePages = new ArrayList<>();
        // Matching pages keep cart order, and a page that appears in several groups is added once
        // per group.
        for (SalePageGroupList salePageGroupList : cart.getShoppingCartData().getSalePageGroupList()) {
            for (SalePageList salePageList : salePageGroupList.getSalePageList()) {
                if (promoSalePageIds.contains(salePageList.getSalePageId().toString())) {
                    matchedSalePages.add(salePageList);
                }
            }
        }
        this.adapter.items = matchedSalePages;
        this.adapter.notifyDataSetChanged();
        for (CalculatedCondition condition : promotion.getCalculatedConditions()) {
            View summaryRow = this.inflater.inflate(R.layout.view_promotion_summary, this.summaryContainer, false);
            TextView qtyButton = (TextView) summaryRow.findViewById(R.id.promotion_qty);
            TextView priceText = (TextView) summaryRow.findViewById(R.id.promotion_price);
            // A matched condition with a non-zero id shows a blue gift icon, its payment and its
            // quantity. An id of 0 with a non-zero quantity shows a grey icon and the grey notice
            // text. Any other condition gets no row.
            if (condition.getId().longValue() != 0 && condition.getIsMatched()) {
                qtyButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shop_cart_btn_gift_nor, 0, 0, 0);
                TintHelper.tintTextDrawable(qtyButton, Color.parseColor("#428bca"), Color.parseColor("#428bca"));
                // In an English default locale, a payment of 1234.5 prints as $1,235 and a
                // quantity of 3 prints as 3件.
                priceText.setText(String.format("$%,.0f", condition.getTotalPayment()));
                qtyButton.setText(String.format("%d件", condition.getSalePageTotalQty()));
                this.summaryContainer.addView(summaryRow);
            } else if (condition.getId().longValue() == 0 && condition.getSalePageTotalQty().longValue() != 0) {
                qtyButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shop_cart_btn_gift_dis, 0, 0, 0);
                TintHelper.tintTextDrawable(qtyButton, Color.parseColor("#bcbcbc"), Color.parseColor("#bcbcbc"));
                priceText.setText(new ColoredText(new PlainText("未符合優惠"), Color.parseColor("#666666")).getText());
                qtyButton.setText(String.format("%d件", condition.getSalePageTotalQty()));
                this.summaryContainer.addView(summaryRow);
            }
        }
        this.countText.setText(String.format("共%d件", promotion.getTotalQty()));
        // The total payment is drawn bold, red and at size 25, by nested text wrappers applied
        // from the inside out.
        this.totalText.setText(new BoldTextBuilder(new ColoredText(new SizedText(new PlainText(String.format("$%,.0f", promotion.getTotalPayment())), 25), Color.parseColor("#FF5353"))).getText());
    }

    public PromotionSummaryViewHolder(View itemView) {
        super(itemView);
        this.recyclerView = (RecyclerView) itemView.findViewById(R.id.promotion_sale_page_recycler);
        this.summaryContainer = (LinearLayout) itemView.findViewById(R.id.promotion_summary_container);
        this.totalText = (TextView) itemView.findViewById(R.id.promotion_payment);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.itemView.getContext());
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, which gives a strip that scrolls
        // sideways.
        layoutManager.setOrientation(0);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.addItemDecoration(new HorizontalSpacingDecoration());
        this.adapter = new SalePageListAdapter();
        this.recyclerView.setAdapter(this.adapter);
        this.countText = (TextView) itemView.findViewById(R.id.promotion_total_qty);
    }
}
