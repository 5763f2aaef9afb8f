/*
 * Base activity that loads a sale page through one chain of requests and leaves the display to
 * subclasses through onDataLoaded. loadData fetches the page first, and each flatMap stage starts
 * only after the previous one emits: ads, then the page list, then real-time data, ending in
 * HotListSubscriber. The resulting subscription is added to the activity's tracked subscriptions.
 */
package app.ui;

import android.os.Bundle;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageRealTimeDatum;
import com.torlanix.data.model.salepagev2info.SalePageV2;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;

public abstract class SalePageActivity2 extends RxActivity {
    ArrayList<LayoutTemplateData> layoutTemplates;
    SalePageV2 salePage;
    SalePageRealTimeDatum realTimeDatum;
    CartCountStore helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate, so it is null until onCreate has run.
        helper = new CartCountStore(this);
    }

    public final void loadData(int shopId, int salePageId) {
        Observable fetchSalePageV2 = TorlaNixApiClient.fetchSalePageV2(630, salePageId);
        Observable adLoader = fetchSalePageV2.flatMap(new SalePageAdLoader(this, 630));
        Observable salePageLoader = adLoader.flatMap(new SalePageListFunc(this));
        Observable realTimeLoader = salePageLoader.flatMap(new SalePageRealTimeFunc(this));
        Subscription realTimeSubscription = realTimeLoader.subscribe(new HotListSubscriber(this));

        addSubscription(realTimeSubscription);
    }

    protected abstract void onDataLoaded(SalePageV2 salePage, ArrayList<LayoutTemplateData> layoutTemplates, SalePageHotList hotList, SalePageRealTimeDatum realTimeDatum);
}
