/*
 * Rebuilds a vertical list of gift rows, one inflated row per gift. Each row's text and colour
 * depend on the gift's remaining selling quantity.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList;

import java.util.List;

public class GiftListView extends LinearLayout {

    public GiftListView(Context context) {
        super(context);

        this.setOrientation(LinearLayout.VERTICAL);
    }

    public GiftListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setOrientation(LinearLayout.VERTICAL);
    }

    public GiftListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.setOrientation(LinearLayout.VERTICAL);
    }

    public void setupGiftView(List<SalePageGiftList> giftDataList) {
        this.removeAllViews();

        // Each call removes earlier rows first; an empty list leaves the view empty.
        for (SalePageGiftList gift : giftDataList) {

            LayoutInflater inflater = LayoutInflater.from(this.getContext());
            // Inflated without a parent, then attached by addView at the end of the loop body.
            View giftView = inflater.inflate(R.layout.shopping_cart_modify_promotion_find_gift_list_row_item, null);
            TextView tvGift = (TextView) giftView.findViewById(R.id.shopping_cart_modify_promotion_find_gift_detail);
            // Zero stock gets the greyed colour and the "(已贈完)" prefix before the title.
            if (gift.getSellingQty() == 0) {
                TintHelper.setTextColorValue(tvGift, -4473925);
                tvGift.setText("(已贈完)" + gift.getTitle());
            } else if (gift.getSellingQty() < 10) {
                TintHelper.setTextColorValue(tvGift, -10066330);
                tvGift.setText(String.format("(剩餘%d個)", gift.getSellingQty()) + gift.getTitle());
            } else {
                TintHelper.setTextColorValue(tvGift, -10066330);
                tvGift.setText(gift.getTitle());
            }

            this.addView(giftView);
        }
    }
}
