/*
 * Binds the unmatched-promotion section header: the item is cast to UnmatchedPromotionItem for the
 * base binding and the label is set to fixed text.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class UnmatchedPromotionViewHolder extends SectionedAdapter.ItemViewHolder {

    private TextView label;

    public UnmatchedPromotionViewHolder(View view) {
        super(view);
        label = (TextView) view.findViewById(R.id.section_label);
    }

    @Override
    public final void bindItem(ListItem5 item) {
        super.bindItem((UnmatchedPromotionItem) item);

        label.setText("未符合折扣活動");
    }
}
