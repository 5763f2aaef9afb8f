/*
 * flatMap step of a cart-action click. It turns the fetched sale page into a wrapper stored on the
 * button, then returns the real-time request for that page's id, so the next subscriber receives
 * real-time data rather than the page.
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.product.SalePageWrapper;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

final class SalePageWrapMapper implements Func1 {

    private AddToCartButton button;

    SalePageWrapMapper(AddToCartButton button) {
        this.button = button;
    }

    @Override
    public final Object call(Object o) {
        SalePage salePage = (SalePage) o;

        // The wrapper is stored before the real-time call so that SalePageRealTimeSubscriber
        // writes the live status into this same object.
        button.salePageWrapper = new SalePageWrapper(salePage.data);
        return TorlaNixApiClient.fetchSalePageRealTimeData(button.salePageWrapper.salePageId);
    }
}
