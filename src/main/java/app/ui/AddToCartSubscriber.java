/*
 * Handles the response to AddToCartButton's add request. On success it shows a toast, starts a
 * request for a fresh cart item count into the button's store, and records the added product for
 * analytics; any other return code shows the server's message. Afterwards, whatever the outcome,
 * the listener is told the add completed, and checkout modes move to the home screen.
 */
package app.ui;

import android.widget.Toast;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.product.SalePageWrapper;
import com.torlanix.retrofit.TorlaNixApiClient;

final class AddToCartSubscriber extends BaseSubscriber {

    private AddToCartButton button;
    private SalePageWrapper salePageWrapper;

    AddToCartSubscriber(AddToCartButton button, SalePageWrapper salePageWrapper) {
        super();
        this.button = button;
        this.salePageWrapper = salePageWrapper;
    }

    @Override
    public final void onNext(Object o) {
        ReturnCode returnCode = (ReturnCode) o;
        // Only code API5101 counts as success; any other code shows the server message, and a null
        // response shows no message.
        if (returnCode != null && returnCode.ReturnCode.equals(ApiCode.API5101.toString())) {
            Toast.makeText(button.getContext().getApplicationContext(), "加入購物車成功", Toast.LENGTH_LONG).show();
            CartCountStore cartHelper = button.cartManager;
            // The count refresh is subscribed here directly, not added to the button's
            // CompositeSubscription, so detaching the button does not cancel it.
            TorlaNixApiClient.fetchShoppingCartItemCount(ShopApplication.getServerConfig().shopId)
                    .subscribe(new CartCountUpdateSubscriber(cartHelper, null));
            AnalyticsTracker.trackAddProduct(salePageWrapper);
        } else if (returnCode != null) {
            Toast.makeText(button.getContext().getApplicationContext(), returnCode.Message, Toast.LENGTH_LONG).show();
        }

        // Runs for success, failure and a null response alike, so a listener can pair each
        // onAddToCartStarted with this call.
        if (button.addToCartListener != null) {
            button.addToCartListener.onAddToCartCompleted();
        }

        // Only ProductBuyNowMode returns true here.
        if (button.mode.isCheckoutAction()) {
            DialogFactory.startHome(button.getContext());
        }
    }
}
