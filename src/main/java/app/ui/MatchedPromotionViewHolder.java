/*
 * Binds the matched-promotion section header: the item is cast to MatchedPromotionItem for the
 * base binding and the label gets fixed text.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class MatchedPromotionViewHolder extends SectionedAdapter.ItemViewHolder {

    private TextView label;

    public MatchedPromotionViewHolder(View view) {
        super(view);
        label = (TextView) view.findViewById(R.id.section_label);
    }

    @Override
    public final void bindItem(ListItem5 item) {
        super.bindItem((MatchedPromotionItem) item);

        label.setText("已符合折扣活動");
    }
}
