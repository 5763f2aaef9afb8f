/*
 * Receives a promotion detail and, while the fragment's progress bar still exists, adds the
 * detail's target sale pages to the fragment and refreshes its adapter.
 */
package app.ui;

import com.torlanix.data.model.promotion.PromotionDetail;

final class PromotionDetailSubscriber4 extends BaseSubscriber<PromotionDetail> {

    private ReachQtyPromotionFragment fragment;

    PromotionDetailSubscriber4(final ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(final PromotionDetail promotionDetail) {

        // A null progressBar means the views are gone, and a null detail or a null or empty page
        // list has nothing to add, so each of these cases leaves the list unchanged.
        if ((null == fragment.progressBar) || (null == promotionDetail) ||
                (null == promotionDetail.TargetSalePageList) ||
                (promotionDetail.TargetSalePageList.size() == 0)) { return; }

        ReachQtyPromotionFragment.addTargetSalePages(fragment, promotionDetail);
        fragment.adapter.notifyDataSetChanged();

    }

}
