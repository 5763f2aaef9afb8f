/*
 * Base for the suggestion list's view holders; bind gets an item and its position to display.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class SearchViewHolder<T extends SuggestionItem> extends RecyclerView.ViewHolder {
    public SearchViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Subclasses extend the raw type, so bind receives any SuggestionItem and casts it, throwing
     * if the type is wrong.
     */
    public abstract void bind(T item, int position);
}
