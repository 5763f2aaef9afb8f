/*
 * Handles a ReturnCode response for a SalePageSKUView. It first hides the view's progress bar if
 * it is showing. On the API5101 code it fetches the shop's cart item count and passes the result
 * to CartCountUpdateSubscriber with the view's CartCountStore. On any other code it notifies the
 * selection for BuyNow and toasts the message.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

final class ReturnCodeSubscriber extends BaseSubscriber {

    final SalePageSKUView owner;

    ReturnCodeSubscriber(SalePageSKUView salePageSKUView) {
        this.owner = salePageSKUView;
    }

    @Override
    public final void onNext(Object o) {
        ReturnCode returnCode = (ReturnCode) o;
        if (owner.progressBar != null && owner.progressBar.getVisibility() != View.GONE) {
            owner.progressBar.setVisibility(View.GONE);
        }
        // A null response falls to the else branch: BuyNow still notifies, but no toast appears.
        if (returnCode != null && returnCode.ReturnCode.equals(ApiCode.API5101.toString())) {
            CartCountStore pictureHelper = owner.pictureHelper;
            final LocationCallback locationCallback = new LocationCallback(this);
            TorlaNixApiClient.fetchShoppingCartItemCount(ShopApplication.getServerConfig().shopId)
                    .subscribe(new CartCountUpdateSubscriber(pictureHelper, locationCallback));
        } else {
            if (owner.getActionType() == SalePageSKUView.ActionType.BuyNow) {
                owner.notifySkuSetSelected();
            }
            if (returnCode != null) {
                Toast.makeText(owner.getContext().getApplicationContext(), returnCode.Message, Toast.LENGTH_LONG).show();
            }
        }
    }

}
