/*
 * Handles a loaded Basket according to its return code. The code string is matched to ApiCode
 * ignoring case. API0001 updates the promotion titles and CRM level visibility, API0009 passes the
 * server message to onItemTapped, and any other or unmatched code does nothing.
 */
package app.ui;

import com.torlanix.data.model.promotion.basket.Basket;

public final class BasketResultCallback implements BasketLoadListener {
    private BasketView basket;

    BasketResultCallback(final BasketView basketView) {
        this.basket = basketView;
    }

    @Override
    public final void onBasketLoaded(final Basket basketReturnResp) {
        // The lookup yields null when the string matches no ApiCode constant, and that case falls
        // through to do nothing.
        ApiCode resultCode = AuthCookieInterceptor.findEnumIgnoreCase(basketReturnResp.getReturnCode(), ApiCode.values());

        if (resultCode != null) {
            switch (resultCode) {
                case API0001:
                    this.basket.updatePromotionTitles(basketReturnResp);
                    this.basket.updateCrmLevelVisibility();
                    return;
                case API0009:
                    this.basket.itemClickListener.onItemTapped(basketReturnResp.getMessage());
                    return;
            }
        }
    }
}
