/*
 * Shows the name taken from a PromotionDetailItem2's promotion data; data of any other type makes
 * the cast throw, and salePageCount is unused.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.data.model.promotion.v2.PromotionV2Data;

public final class PromotionNameViewHolder extends PromotionViewHolder2 {

    private final TextView nameView;
    private PromotionV2Data promotion;

    public PromotionNameViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.name_view);
    }

    @Override
    public final void bind(Object item, int salePageCount) {
        promotion = ((PromotionDetailItem2) item).detail.getData();
        nameView.setText(promotion.getName());
    }
}
