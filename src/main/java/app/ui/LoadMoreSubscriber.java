package app.ui;

import com.torlanix.data.model.layout.RecommendSalePageListReturnCode;

/**
 * Appends the next page of recommended sale pages and moves the paging offset past it.
 */
final class LoadMoreSubscriber extends BaseSubscriber {
    private BaseRecommendFragment fragment;

    LoadMoreSubscriber(BaseRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object o) {
        RecommendSalePageListReturnCode code = (RecommendSalePageListReturnCode) o;
        BaseRecommendFragment.appendRecommendItems(this.fragment, code);
        // Like the first page, only a non-empty page moves the offset.
        if (code != null && code.Data != null && !code.Data.isEmpty()) {
            this.fragment.startIndex += 50;
        }
    }
}
