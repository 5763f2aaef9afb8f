/*
 * Holds a list card whose item view is itself a TextView, raised with elevation 2, and shows a
 * LabelItem2's label in it. The position argument is ignored.
 */
package app.ui;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.TextView;

public class TextCardViewHolder extends BaseViewHolder2 {
    private TextView textView;

    @Override
    public final void bind(Object data, int position) {
        // Throws ClassCastException if the data passed in is not a LabelItem2.
        LabelItem2 item = (LabelItem2) data;
        this.textView.setText(item.label);
    }

    public TextCardViewHolder(View itemView) {
        super(itemView);
        ViewCompat.setElevation(itemView, 2.0f);
        // Cast directly, so the item view passed in must be a TextView.
        this.textView = (TextView) itemView;
    }
}
