/*
 * Binds a ToggleItem2 by showing the notify label when the item is enabled; otherwise the label is
 * INVISIBLE, so it still keeps its space in the row.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public class NotifyItemViewHolder extends BaseViewHolder2 {

    private TextView label;

    public NotifyItemViewHolder(View view) {
        super(view);
        this.label = (TextView)view.findViewById(R.id.notify_label);
    }

    @Override
    public final void bind(Object data, int position) {
        ToggleItem2 item = (ToggleItem2)data;
        if (item.enabled) {
            label.setVisibility(View.VISIBLE);
        } else {
            label.setVisibility(View.INVISIBLE);
        }
    }
}
