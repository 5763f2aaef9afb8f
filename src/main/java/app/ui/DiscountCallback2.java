/*
 * Handles one promotion-discount response for a BasePromotionFragment. It dispatches on the return
 * code and writes straight into the fragment's list, adapter and views. loadMore is fixed when the
 * request is made, so each response knows whether it is a next page or a fresh load.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;

final class DiscountCallback2 implements DiscountCallback {

    private boolean loadMore;

    private BasePromotionFragment fragment;

    DiscountCallback2(BasePromotionFragment fragment, boolean loadMore) {
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    @Override
    public final void onDiscountSelected(PromotionDiscount promotionDiscount) {
        // The return code is matched against ApiCode ignoring case. A code with no match gives
        // null, and the response is then ignored.
        ApiCode retCode = AuthCookieInterceptor.findEnumIgnoreCase(promotionDiscount.getReturnCode(), ApiCode.values());
        if (retCode != null) {
            switch (retCode) {
                case API0001:
                    this.handleSuccessResponse(loadMore, promotionDiscount);
                    break;
                case API0002:
                    // The dialog cannot be cancelled, so the user must press its one button, which
                    // leaves the screen through DialogOkListener2.
                    new AlertDialog
                            .Builder(fragment.getContext())
                            .setMessage(promotionDiscount.getMessage())
                            .setPositiveButton("確認", new DialogOkListener2(fragment))
                            .setCancelable(false)
                            .show();
                    break;
                // Any other recognised code is ignored.
                default:
            }
        }
    }

    private void handleSuccessResponse(boolean pagination, PromotionDiscount discount) {
        if (pagination) {
            // An empty or data-less page is skipped. Nothing here hides the progress bar or
            // touches the empty view on this path.
            if (discount.getData() != null && discount.getData().getPromotionList().size() != 0) {
                PromotionItemBuilder itemBuilder = new PromotionItemBuilder(discount);
                fragment.items.addAll(itemBuilder.getPromotionItems());
                fragment.adapter.notifyDataSetChanged();
            }
        } else {
            // A fresh load throws away any earlier pages before adding the new ones.
            if (fragment.items != null) {
                fragment.items.clear();
            }
            if (discount.getData() != null) {
                // Example: a promotionCount of 0 hides the list and shows the empty view. Any
                // other count shows the list and adds the built items.
                if (discount.getData().getPromotionCount() == 0) {
                    fragment.recyclerView.setVisibility(View.GONE);
                    fragment.emptyView.setVisibility(View.VISIBLE);
                    fragment.updatePromotionCount(discount);

                } else {
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    fragment.emptyView.setVisibility(View.GONE);
                    fragment.updatePromotionCount(discount);
                    PromotionItemBuilder itemBuilder = new PromotionItemBuilder(discount);
                    fragment.items.addAll(itemBuilder.getPromotionItems());
                }
            }
            // This runs even when getData() is null, leaving the list cleared and the visibility
            // of the list and empty view unchanged.
            fragment.adapter.items = fragment.items;
            fragment.adapter.clickListener = new PromotionItemListener(fragment);
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.adapter.notifyDataSetChanged();
            fragment.progressBar.setVisibility(View.GONE);
        }
    }
}
