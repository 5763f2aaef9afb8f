/*
 * Toggle row for an ExpandItem: it shows one of two labels with a matching arrow drawable, chosen
 * by item.selected. Each click reports the item, then flips selected and redraws the row.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public final class MoreHistoryViewHolder extends SearchViewHolder implements View.OnClickListener {
    private SearchSuggestionAdapter.ItemListener listener;
    private TextView textView;

    public MoreHistoryViewHolder(View itemView, SearchSuggestionAdapter.ItemListener listener) {
        super(itemView);
        this.textView = (TextView) itemView.findViewById(R.id.search_more_history_textview);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    private ExpandItem item;
    private int position;

    @Override
    public void bind(SuggestionItem listItem, int position) {
        this.item = (ExpandItem) listItem;
        this.position = position;
        updateLabel();
    }

    @Override
    public void onClick(View v) {
        // The listener sees the state from before the flip. The flip is written into the
        // ExpandItem itself, so a later bind of the same item shows the new state. With no
        // listener set, clicks neither report nor toggle.
        if (listener != null) {
            listener.onItemClick(item, position);
            item.selected = !item.selected;
            this.updateLabel();
        }
    }

    private void updateLabel() {
        // When selected, the row shows the _2 drawable with the first label; otherwise it shows
        // the other drawable and label. Both drawables are tinted black.
        if (item.selected) {
            Drawable upArrowImage = TintHelper.tintResourceDrawable(R.drawable.more_history_view_holder_drawable_2, Color.BLACK, Color.BLACK);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, upArrowImage, null);
            textView.setText("\u8f03\u5c11\u6b77\u53f2\u7d00\u9304");
        } else {
            Drawable downArrowImage = TintHelper.tintResourceDrawable(R.drawable.more_history_view_holder_drawable, Color.BLACK, Color.BLACK);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, downArrowImage, null);
            textView.setText("\u66f4\u591a\u6b77\u53f2\u8a18\u9304");
        }
    }
}
