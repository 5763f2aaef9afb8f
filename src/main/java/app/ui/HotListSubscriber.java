/*
 * Rx subscriber for the recommended-products list: each emitted SalePageHotList is handed to
 * onDataLoaded together with the activity's already loaded sale page, layout templates and
 * real-time data.
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePageHotList;

/**
 * 推薦商品列表訂閱
 */
final class HotListSubscriber extends BaseSubscriber
{
    private SalePageActivity2 owner;

    HotListSubscriber(SalePageActivity2 activity)
    {
        super();
        this.owner = activity;
    }

    public final void onNext(Object object)
    {
        SalePageHotList hotList = (SalePageHotList)object;
        this.owner.onDataLoaded(this.owner.salePage, this.owner.layoutTemplates, hotList, this.owner.realTimeDatum);
    }
}
