/*
 * Holds the empty view created for unrecognised row types; binding does nothing, so such rows show
 * as blank space.
 */
package app.ui;

import android.view.TextureView;

final class FallbackViewHolder extends BaseItemViewHolder {
    private DeliveryTypeAdapter adapter;

    FallbackViewHolder(DeliveryTypeAdapter adapter, TextureView itemView) {
        super(itemView);

        this.adapter = adapter;
    }

    @Override
    public void bind(DeliveryTypeItem data) {
    }
}
