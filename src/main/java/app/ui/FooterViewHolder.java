/*
 * Footer row whose whole view is clickable; each tap passes the bound FooterItem and its position
 * to the listener, if one was given.
 */
package app.ui;

import android.view.View;

public final class FooterViewHolder extends SearchViewHolder implements View.OnClickListener {
    private SearchSuggestionAdapter.ItemListener listener;

    public FooterViewHolder(View itemView, SearchSuggestionAdapter.ItemListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    private FooterItem footerItem;
    private int position;

    @Override
    public void bind(SuggestionItem item, int position) {
        // The item carries no data and is kept only so that a click can hand it back.
        footerItem = (FooterItem) item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(footerItem, position);
        }
    }
}
