/*
 * Binds one coupon-option row in the cart list. The item's position code chooses the row's text,
 * colors and usage-line visibility. Every row's container is wired to ask the cart listener for a
 * refresh when tapped.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CouponViewHolder extends SectionedAdapter.ItemViewHolder {

    private TextView title;
    private TextView usage;
    private RelativeLayout container;

    CartAdapter.CartListener listener;

    public CouponViewHolder(View itemView, CartAdapter.CartListener listener) {
        super(itemView);
        this.listener = listener;
        title = (TextView) itemView.findViewById(R.id.title);
        usage = (TextView) itemView.findViewById(R.id.subtitle);
        container = (RelativeLayout) itemView.findViewById(R.id.container);
    }

    @Override
    public final void bindItem(ListItem5 item) {
        ECouponItem eCouponItem = (ECouponItem) item;
        super.bindItem(eCouponItem);
        // position holds one of the ItemViewTypes values 1 to 4.
        switch (eCouponItem.position) {
            case 1:
                title.setText("購物車內的商品皆不適用折價券");
                title.setTextColor(Color.parseColor("#bababa"));
                container.setBackgroundColor(Color.parseColor("#f7f7f7"));
                usage.setVisibility(View.GONE);
                container.setEnabled(false);
                break;
            case 2:
                title.setText(String.format("使用$%s折價券",
                        String.format("%,.0f", Double.valueOf(eCouponItem.couponDetail.DiscountPrice))));
                // The discount is formatted with grouping and no decimals, then the minus sign is
                // stripped. For example, -1200.0 becomes "$-1,200" and then "$1,200".
                String discountString = String.format("$%,.0f", Double.valueOf(eCouponItem.discount)).replace("-", "");
                usage.setVisibility(View.VISIBLE);
                usage.setText("可折抵" + discountString);
                break;
            case 3:
                title.setText("輸入折價券號");
                break;
            case 4:
                usage.setVisibility(View.GONE);
                title.setText("不使用");
                break;
            default:
                break;
        }

        container.setOnClickListener(new CouponClickListener(this));
    }
}
