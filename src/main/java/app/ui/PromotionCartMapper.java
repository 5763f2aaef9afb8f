/*
 * Acts as the flatMap step of the first load. It parses the cart JSON string into the fragment's
 * promotionCart, then returns the request for the first 50 promotion details from offset 0.
 * Because the cart is stored here, before the details arrive, the detail subscriber can build the
 * summary row from it.
 */
package app.ui;

import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

final class PromotionCartMapper implements Func1 {
    private ReachQtyPromotionFragment fragment;

    PromotionCartMapper(ReachQtyPromotionFragment promoFragment3) {
        this.fragment = promoFragment3;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        JsonParser parser = new JsonParser();
        this.fragment.promotionCart = GsonHolder.gson.fromJson(parser.parse((String) obj), ShoppingCartV4.class);
        return TorlaNixApiClient.fetchPromotionDetailList(this.fragment.promotionId, 0, 50);
    }
}
