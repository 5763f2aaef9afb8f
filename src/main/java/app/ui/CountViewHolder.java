/*
 * Row view holder that shows the size of a ListLimiter. It writes the same formatted count into
 * two text views and then shows only one of them: the limiter container when the count is above
 * five, or the plain label otherwise.
 */
package app.ui;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CountViewHolder extends BaseViewHolder2 {

    private LinearLayout container;
    private TextView countText;
    private TextView countLabel;

    public CountViewHolder(View itemView) {
        super(itemView);
        // ViewCompat.setElevation takes pixels, not dp, so this is 2px on every screen density.
        ViewCompat.setElevation(itemView, 2f);
        container = (LinearLayout) itemView.findViewById(R.id.menu_category_view_list_limiter_container);
        countText = (TextView) itemView.findViewById(R.id.menu_category_view_list_limiter_text);
        countLabel = (TextView) itemView.findViewById(R.id.menu_category_view_list_limiter_label);
    }

    @Override
    public final void bind(Object model, int position) {
        // The model must be a ListLimiter, or the cast throws ClassCastException.
        ListLimiter listLimiter = (ListLimiter) model;
        this.itemView.getContext();
        String text = String.format("共%1$d筆", Integer.valueOf(listLimiter.count));
        this.countText.setText(text);
        this.countLabel.setText(text);
        // The threshold is strict: a count of 5 shows the label, and a count of 6 shows the
        // container.
        boolean hasMore = listLimiter.count > 5;
        if (hasMore) {
            this.container.setVisibility(View.VISIBLE);
            this.countLabel.setVisibility(View.GONE);
        } else {
            this.container.setVisibility(View.GONE);
            this.countLabel.setVisibility(View.VISIBLE);
        }
    }
}
