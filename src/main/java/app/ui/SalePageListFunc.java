/*
 * Rx mapping step: stores the received list as the holder's layoutTemplates, then returns the
 * real-time data request for the holder's sale page id, so the list is saved before that request
 * is made.
 */
package app.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

import rx.functions.Func1;

final class SalePageListFunc implements Func1
{
    private SalePageActivity2 holder;
    
    SalePageListFunc(final SalePageActivity2 holder) {
        this.holder = holder;
    }
    
    @Override
    public final Object call(final Object o) {
        final ArrayList list = (ArrayList)o;
        this.holder.layoutTemplates = list;
        return TorlaNixApiClient.fetchSalePageRealTimeData(this.holder.salePage.mSalePageInfo.getData().getSalePageId());
    }
}
