/*
 * View holder whose bind does nothing, leaving its view exactly as created.
 */
package app.ui;

import android.view.View;

public final class EmptyViewHolder extends PromotionViewHolder2 {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(Object o, int salePageCount) {
    }

}
