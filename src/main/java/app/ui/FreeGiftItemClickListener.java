/*
 * Turns a tapped row in a free-gift list into the sale page id of the gift at the same position in
 * the promotion's FreeGifts. It passes that id to the PromoteItemView's item click listener.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.torlanix.data.model.promotion.PromotionDetail;

public final class FreeGiftItemClickListener implements AdapterView.OnItemClickListener {

    private PromoteItemView promoteView;
    private PromotionDetail detail;

    public FreeGiftItemClickListener(PromoteItemView promoteView, PromotionDetail detail) {
        this.promoteView = promoteView;
        this.detail = detail;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // If no listener has been set, the tap is ignored.
        if(promoteView.itemClickListener != null) {
            // Position indexes FreeGifts directly, so the adapter's rows must match that list's
            // order and length. A larger position throws IndexOutOfBoundsException.
            promoteView.itemClickListener.onItemClick(detail.PromotionDetail.FreeGifts.get(position).SalePageId);
        }
    }
}
