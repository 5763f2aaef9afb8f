package app.ui;

import android.view.View;

import com.torlanix.data.model.salepage.SalePageShort;

/**
 * Binds a SalePageItem6 to an ImageItemView by wrapping its SalePageShort in three small adapters
 * for the picture URL, the text and the sold-out state.
 */
public class SalePageViewHolder4 extends BaseViewHolder2 {
    private ImageItemView itemView;

    @Override public final void bind(Object viewModel, final int position) {
        SalePageItem6 salePageItem = (SalePageItem6) viewModel;
        SalePageShort salePage = salePageItem.salePage;

        this.itemView.setPic(new SalePagePicUrl(this, salePage));
        this.itemView.setTextData(new SalePageTextData(this, salePage));
        this.itemView.setSoldOut(new SalePageSoldOutFlag(this, salePage));
    }

    public SalePageViewHolder4(final View itemView) {
        super(itemView);
        // The row view must be an ImageItemView, or this cast throws.
        this.itemView = (ImageItemView) itemView;
    }
}
