package app.ui;

import android.widget.Toast;

/**
 * Runs once the cart count has been refreshed after the SKU view added a sale page to the cart:
 * confirms the add to the user, and for Buy now goes on to check-out.
 */
final class LocationCallback implements CartCountStore.CartCountCallback {
    private ReturnCodeSubscriber subscriber;

    LocationCallback(ReturnCodeSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void onDone() {
        SalePageSKUView view = this.subscriber.owner;
        Toast.makeText(view.getContext().getApplicationContext(), "\u52a0\u5165\u8cfc\u7269\u8eca\u6210\u529f",
                Toast.LENGTH_LONG).show();
        if (view.getActionType() == SalePageSKUView.ActionType.BuyNow) {
            view.notifySkuSetSelected();
        }
    }
}
