/*
 * View holder that treats its whole item view as a TextView, raises it with an elevation of 2 and
 * shows each item's text on bind.
 */
package app.ui;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.TextView;

public class TextViewHolder2 extends BaseViewHolder2<TextItem5> {

    @Override
    public final void bind(TextItem5 textItem, int i) {
        textView.setText(textItem.text);
    }

    private TextView textView;

    public TextViewHolder2(View view) {
        super(view);
        // Throws ClassCastException if the item view is not a TextView.
        textView = (TextView) view;
        ViewCompat.setElevation(view, 2.0F);
    }
}
