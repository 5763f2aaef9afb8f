/*
 * Fallback row for item types the adapter does not recognise: a bare TextView whose bind ignores
 * the data, so the row stays blank.
 */
package app.ui;

import android.widget.TextView;

final class EmptyViewHolder3 extends BaseViewHolder {
    private PromotionListAdapter owner;

    @Override
    public final void bind(Object data) {
    }

    EmptyViewHolder3(PromotionListAdapter owner, TextView view) {
        super(view);
        this.owner = owner;
    }
}
