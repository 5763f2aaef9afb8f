/*
 * View holder for rows whose view needs no data; bind does nothing.
 */
package app.ui;

import android.view.View;

public class SimpleViewHolder extends BaseViewHolder2<Object> {
    @Override
    public final void bind(final Object item, final int position) {
    }

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
