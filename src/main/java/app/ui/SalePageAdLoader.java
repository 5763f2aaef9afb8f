/*
 * RxJava mapping step used when loading a sale page. It stores the loaded SalePageV2 on the
 * activity and returns an Observable: either the layout template fetch for the page's shop
 * category, or an empty one after a toast when the page has no data.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import com.torlanix.data.model.salepagev2info.SalePageV2;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class SalePageAdLoader implements Func1 {
    private SalePageActivity2 owner;
    private int shopId;

    SalePageAdLoader(SalePageActivity2 owner, int shopId) {
        this.owner = owner;
        this.shopId = shopId;
    }

    public final Object call(Object result) {
        ((SalePageActivity2) this.owner).salePage = (SalePageV2) result;
        if (((SalePageActivity2) this.owner).salePage.mSalePageInfo.getData() != null) {
            // The template key adds the page's shop category id, so category 12 gives
            // "SpItemAd_ShopCategory_12".
            return TorlaNixApiClient.fetchLayoutTemplateData(this.shopId, "SpItemAd_ShopCategory_" + ((SalePageActivity2) this.owner).salePage.mSalePageInfo.getData().getShopCategoryId());
        } else {
            Context context = this.owner;
            CharSequence text = context.getText(R.string.sale_page_ad_loader_string);
            // Uses the application context, so the toast does not depend on the activity window.
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG).show();
            // Observable.empty() completes without emitting, so later steps receive nothing and
            // the chain simply finishes.
            return Observable.empty();
        }
    }
}
