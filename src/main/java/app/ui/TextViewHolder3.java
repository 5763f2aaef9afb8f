/*
 * Row holder whose item view is itself a TextView, set on each bind to the StringWrapper's value,
 * with a 2-pixel elevation.
 */
package app.ui;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.TextView;

public class TextViewHolder3 extends BaseViewHolder2 {
    private TextView textView;

    @Override
    public final void bind(Object item, int position) {
        this.textView.setText(((StringWrapper) item).value);
    }

    public TextViewHolder3(View view) {
        super(view);
        ViewCompat.setElevation(view, 2.0f);
        this.textView = (TextView) view;
    }
}
