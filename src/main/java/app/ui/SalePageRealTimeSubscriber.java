/*
 * Last step of a cart-action click. It stores the real-time data on the button, copies its status
 * into the wrapper that SalePageWrapMapper just built, and reruns handleSalePageStatus with it.
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePageRealTimeDatum;

final class SalePageRealTimeSubscriber extends BaseSubscriber {

    private AddToCartButton button;

    SalePageRealTimeSubscriber(AddToCartButton button) {
        this.button = button;
    }

    @Override
    public final void onNext(Object o) {
        SalePageRealTimeDatum realTimeDatum = (SalePageRealTimeDatum) o;
        button.realTimeDatum = realTimeDatum;

        // A null response leaves the wrapper's status untouched and triggers no status handling.
        if (button.realTimeDatum != null) {
            button.salePageWrapper.statusDef = button.realTimeDatum.getStatusDef();
            button.handleSalePageStatus(button.salePageWrapper);
        }
    }
}
