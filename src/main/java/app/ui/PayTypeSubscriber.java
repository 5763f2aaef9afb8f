/*
 * Handles the shop payment and shipping list for search results. When the return code is a success
 * and Data is present, it fills the filter panel. It then marks the view ready and tries to show
 * the content.
 */
package app.ui;

import com.torlanix.data.model.search.ShopPayTypeAndShippingTypeList;

final class PayTypeSubscriber extends BaseSubscriber {
    private SearchResultFragment owner;

    PayTypeSubscriber(SearchResultFragment searchResultFragment) {
        this.owner = searchResultFragment;
    }

    @Override
    public final void onNext(Object o) {
        ShopPayTypeAndShippingTypeList shopPayTypeAndShippingTypeList =
                (ShopPayTypeAndShippingTypeList) o;
        if (ApiCode.API0001.toString().equals(shopPayTypeAndShippingTypeList.ReturnCode) && shopPayTypeAndShippingTypeList.Data != null) {
            ((SearchFilterView) this.owner.filterPanel.contentView).setPayAndShipping(
                    shopPayTypeAndShippingTypeList
                            .Data);
        }
        // These run on failure too, so the screen does not keep waiting on this result.
        this.owner.setViewReady(true);
        this.owner.showContentIfReady();
    }
}
