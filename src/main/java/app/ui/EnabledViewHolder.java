/*
 * Row holder whose bind enables or disables its one text view from the item's FlagParams enabled
 * flag. The item must be a FlagParams, or the cast throws.
 */
package app.ui;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.TextView;

public class EnabledViewHolder extends BaseViewHolder2 {
    private TextView textView;

    @Override
    public final void bind(Object item, int position) {
        this.textView.setEnabled(((FlagParams) item).enabled);
    }

    public EnabledViewHolder(View view) {
        super(view);
        ViewCompat.setElevation(view, 2.0f);
        this.textView = (TextView) view.findViewById(R.id.payandship_textview);
    }
}
