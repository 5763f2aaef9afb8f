/*
 * Shows a StringListItem as a row of tappable keyword tags in a FlowLayout; tapping a tag sends
 * that tag's text to the listener's onKeywordSelected.
 */
package app.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class KeywordViewHolder extends SearchViewHolder implements View.OnClickListener {
    private SearchSuggestionAdapter.ItemListener listener;
    private FlowLayout tagContainer;

    public KeywordViewHolder(View itemView, SearchSuggestionAdapter.ItemListener listener) {
        super(itemView);
        tagContainer = (FlowLayout) itemView.findViewById(R.id.search_suggest_flow_layout);
        this.listener = listener;
    }

    private StringListItem item;

    @Override
    public void bind(SuggestionItem listItem, int position) {
        this.item = (StringListItem) listItem;
        // Removes the tags from an earlier bind so a recycled holder shows only this item's
        // values; an empty list leaves the row empty.
        tagContainer.removeAllViews();
        ShopApplication app = ShopApplication.getInstance();
        // One LayoutParams object is shared by all tags, and each tag is sized to its own text.
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int color = Color.parseColor("#666666");
        for (String text : item.values) {
            TextView label = new TextView(app);
            label.setText(text);
            label.setLayoutParams(params);
            label.setBackgroundResource(R.drawable.keyword_view_holder_drawable);
            label.setTextColor(color);
            // 13sp, because the one-argument setTextSize uses scaled pixels.
            label.setTextSize(13);
            // The holder listens on each tag rather than on the row, so a click knows which tag's
            // text was tapped.
            label.setOnClickListener(this);
            label.setSingleLine();
            label.setEllipsize(TextUtils.TruncateAt.END);
            tagContainer.addView(label);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onKeywordSelected(((TextView) v).getText().toString());
        }
    }
}
