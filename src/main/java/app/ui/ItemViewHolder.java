package app.ui;

import android.view.View;

/**
 * Empty row that ItemAdapter2 uses for items of an unregistered class, or when a registered
 * holder cannot be built; it shows nothing.
 */
final class ItemViewHolder extends BaseViewHolder2<Object> {
    private ItemAdapter2 adapter;

    ItemViewHolder(ItemAdapter2 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    /**
     * Binds nothing, so any item, null included, is accepted.
     */
    @Override
    public final void bind(Object data, int position) {
    }
}
