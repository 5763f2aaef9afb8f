/*
 * Holds a product card in an info-module list. Binding pushes the product's text and picture into
 * the card and keeps its detail record on the holder. Clicks on the card go to a delegating
 * listener built around this holder.
 */
package app.ui;

import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;

public final class InfoModuleViewHolder extends TemplateViewHolder {
    private ProductItemLayout contentView;
    InfoModuleAdapter.InfoModuleListener listener;
    InfoModuleCommonDetailDataItemList detailItem;

    @Override
    public final void bind(CountProvider model, int viewType) {
        // The cast requires the adapter to pass only ProductItem models here, and viewType is not
        // read.
        ProductItem item = (ProductItem) model;
        detailItem = item.item;
        contentView.setTextData(item);
        contentView.setPic(item);

    }

    public InfoModuleViewHolder(ImageItemView itemView,
                                InfoModuleAdapter.InfoModuleListener listener) {
        super(itemView);
        this.listener = listener;
        // The item view passed in is the card itself, so every view given to this constructor must
        // be a ProductItemLayout.
        contentView = (ProductItemLayout) itemView;
        contentView.setOnClickListener(new DelegatingClickListener(this));
    }

}
