/*
 * Rx mapping step that stores the sale page's real-time status on the activity, then switches to
 * loading recommended products. With data present, the status is copied into the sale page info
 * and the hot list is requested by shop category, curator order and sale page id.
 */
package app.ui;

import android.widget.Toast;

import com.torlanix.data.model.salepage.SalePageRealTimeDatum;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class SalePageRealTimeFunc implements Func1
{
    private SalePageActivity2 owner;

    SalePageRealTimeFunc(SalePageActivity2 salePageActivity2)
    {
        this.owner = salePageActivity2;
    }

    /**
     * 查詢即時顯示的狀態，產生待顯示的推薦商品Rx訂閱
     */
    public final Object call(Object object)
    {
        SalePageRealTimeDatum realTimeDatum = (SalePageRealTimeDatum)object;
        // Stored even when null, because HotListSubscriber later reads this field from the
        // activity.
        this.owner.realTimeDatum = realTimeDatum;
        if (this.owner.realTimeDatum != null)
        {
            this.owner.salePage.mSalePageInfo.getData().setStatusDef(
                    this.owner.realTimeDatum.getStatusDef());
            return TorlaNixApiClient.fetchSalePageHotListByShopCategoryId(
                    this.owner.salePage.mSalePageInfo.getData().getShopCategoryId(),
                    OrderType.CURATOR.toString(),
                    this.owner.salePage.mSalePageInfo.getData().getSalePageId());
        }
        Toast.makeText(this.owner.getApplicationContext(), this.owner.getText(R.string.alert_no_add_product), Toast.LENGTH_LONG).show();
        // Null data shows a toast and returns an empty Observable, so the chain completes without
        // any hot list.
        return Observable.empty();
    }
}
