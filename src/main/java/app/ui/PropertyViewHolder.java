package app.ui;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.TextView;

/**
 * One product property or note line; the root view of its layout is the TextView.
 */
public class PropertyViewHolder extends BaseViewHolder2<TextItem4> {

    private TextView textView;

    public PropertyViewHolder(View view) {
        super(view);
        ViewCompat.setElevation(view, 2.0F);
        this.textView = (TextView) view;
    }

    @Override
    public final void bind(TextItem4 item, int position) {
        this.textView.setText(item.value);
    }
}
