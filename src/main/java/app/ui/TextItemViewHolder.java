/*
 * Shows a TextItem2's text, and on a tap of the row reports the item and position from the latest
 * bind to the listener. A tap before any bind reports null and 0.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class TextItemViewHolder extends SearchViewHolder implements View.OnClickListener {
    private SearchSuggestionAdapter.ItemListener listener;
    private TextView textView;

    public TextItemViewHolder(View itemView, SearchSuggestionAdapter.ItemListener listener) {
        super(itemView);
        this.textView = (TextView) itemView.findViewById(R.id.search_suggest_item_textView);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    private TextItem2 item;
    private int position;

    @Override
    public void bind(SuggestionItem listItem, int position) {
        // The cast requires a TextItem2 and throws for any other item type.
        this.item = (TextItem2) listItem;
        this.position = position;
        textView.setText(item.text);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(item, position);
        }
    }

}
