/*
 * Binds a TitleItem row: the background is set to the grey drawable every time, and the text view
 * shows the item's text formatted through the promotion_v2_title_totalcount string resource.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.R;

public final class BackgroundViewHolder extends PromotionViewHolder2 {

    private LinearLayout backgroundLayout;
    private TextView textView;

    public BackgroundViewHolder(View itemView) {
        super(itemView);
        backgroundLayout = (LinearLayout) itemView.findViewById(R.id.background_view);
        textView = (TextView) itemView.findViewById(R.id.text);
    }

    @Override
    public final void bind(Object data, int salePageCount) {
        // Data must be a TitleItem or the cast throws ClassCastException; salePageCount is
        // ignored.
        TitleItem item = (TitleItem) data;
        backgroundLayout.setBackgroundResource(R.drawable.background_grey);
        String text = itemView.getContext().getString(R.string.promotion_v2_title_totalcount, item.text);
        textView.setText(text);
    }
}
