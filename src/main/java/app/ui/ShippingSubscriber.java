/*
 * Passes a shipping lookup result to PaymentShippingOptionsView.showOptions, together with the
 * view's salePageWrapper. Only a result whose ReturnCode matches API0001 is passed on.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

final class ShippingSubscriber extends BaseSubscriber<ShopShipping> {
    private PaymentShippingOptionsView presenter;

    ShippingSubscriber(PaymentShippingOptionsView presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onNext(ShopShipping shopShipping) {
        // Calling equals on the constant means a null ReturnCode takes the else branch instead of
        // throwing. Any non-matching result is replaced by null.
        if (ApiCode.API0001.toString().equals(shopShipping.ReturnCode)) {
            PaymentShippingOptionsView.showOptions(this.presenter, this.presenter.salePageWrapper, shopShipping);
        } else {
            PaymentShippingOptionsView.showOptions(this.presenter, this.presenter.salePageWrapper, null);
        }
    }
}
