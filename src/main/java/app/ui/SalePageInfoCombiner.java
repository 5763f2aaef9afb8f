/*
 * Two-argument Rx function that joins the sale page info and its additional info into one
 * SalePageV2.
 */
package app.ui;

import com.torlanix.data.model.salepagev2info.SalePageAdditionalInfo;
import com.torlanix.data.model.salepagev2info.SalePageV2;
import com.torlanix.data.model.salepagev2info.SalePageV2Info;

import rx.functions.Func2;

public final class SalePageInfoCombiner implements Func2 {

    @Override
    public final Object call(Object object, Object object2) {
        // Arguments must arrive in this order, info first and additional info second, or the casts
        // throw ClassCastException.
        SalePageV2Info salePageV2Info = (SalePageV2Info) object;
        SalePageAdditionalInfo salePageAdditionalInfo = (SalePageAdditionalInfo) object2;
        return new SalePageV2(salePageV2Info, salePageAdditionalInfo);
    }
}
