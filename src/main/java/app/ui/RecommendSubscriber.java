/*
 * Stores the recommend sale-page result, builds the home sections, and moves the paging offset
 * forward by one 50-item page when the result holds data.
 */
package app.ui;

import com.torlanix.data.model.layout.RecommendSalePageListReturnCode;

final class RecommendSubscriber extends BaseSubscriber {
    private BaseRecommendFragment fragment;

    RecommendSubscriber(BaseRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object o) {
        // Must be set before buildSections, which passes it into the section builder.
        fragment.salePageListCode = (RecommendSalePageListReturnCode) o;

        BaseRecommendFragment.buildSections(fragment);

        if (fragment.salePageListCode != null) {
            if (fragment.salePageListCode.Data != null && !fragment.salePageListCode.Data.isEmpty()) {
                fragment.startIndex += 50;
            }
        }

    }
}
