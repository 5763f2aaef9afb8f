/*
 * Placeholder delivery type row whose bind ignores the item, so the inflated view stays as it is.
 */
package app.ui;

import android.view.View;

public final class EmptyItemViewHolder extends BaseItemViewHolder {

    public EmptyItemViewHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final DeliveryTypeItem item) { }

}
