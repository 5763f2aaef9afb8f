/*
 * Binds a cart product row: the sale page's shipping-type string is resolved to a
 * SaleProductShippingTypeDef, and CartItemView receives a display code for that type.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.shoppingcart.v4.SaleProductShippingTypeDef;

public final class ShippingViewHolder extends SectionedAdapter.ItemViewHolder {

    private CartItemView shippingView;
    private CartAdapter.CartListener listener;

    public ShippingViewHolder(final View itemView, CartAdapter.CartListener listener) {
        super(itemView);
        this.listener = listener;
        shippingView = (CartItemView) itemView.findViewById(R.id.cart_item_view);
    }

    @Override
    public final void bindItem(ListItem5 item) {
        SalePageItem2 salePageItem = (SalePageItem2) item;
        super.bindItem(salePageItem);
        // The string is matched against the enum constants ignoring case. Both pre-order types
        // share code 10005, normal and customer appointment share 10003, and custom-made uses
        // 10006. Any other constant leaves the view unset.
        switch (AuthCookieInterceptor.findEnumIgnoreCase(
                salePageItem.salePage.getSaleProductShippingTypeDef(),
                SaleProductShippingTypeDef.values())) {
            case PreOrderWithStartDate:
            case PreOrderWithStartDateAndEndDate:
                shippingView.setupData(salePageItem, listener, 10005);
                break;
            case Normal:
            case CustomerAppointment:
                shippingView.setupData(salePageItem, listener, 10003);
                break;
            case CustomMade:
                shippingView.setupData(salePageItem, listener, 10006);
                break;
            default:
                break;
        }
    }
}
