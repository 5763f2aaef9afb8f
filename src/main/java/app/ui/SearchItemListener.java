/*
 * Handles clicks on suggestion-list rows by row type, the same number the adapter uses as view
 * type. Rows of types 1 and 4 go on to the adapter's outer listener. Type 3 inserts or removes the
 * extra history rows, and type 5 removes the history section and clears the stored preferences.
 */
package app.ui;

import android.content.SharedPreferences;

import java.util.ArrayList;

final class SearchItemListener implements SearchSuggestionAdapter.ItemListener {
    private SearchSuggestionAdapter adapter;

    SearchItemListener(SearchSuggestionAdapter searchSuggestionAdapter) {
        this.adapter = searchSuggestionAdapter;
    }

    @Override
    public final void onKeywordSelected(String value) {
        this.adapter.listener.onKeywordSelected(value);
    }

    @Override
    public final void onItemClick(SuggestionItem listItem, int position) {
        ArrayList<SuggestionItem> arrayList;
        switch (listItem.getType()) {
            case 1:
                this.adapter.listener.onItemClick(listItem, position);
                // A clicked row of type 1 below index 1 moves to index 1, right under the row at
                // 0. Example: a click at position 3 removes that row and reinserts it at 1.
                if (position != 0 && position != 1) {
                    this.adapter.items.remove(listItem);
                    this.adapter.items.add(1, listItem);
                    this.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 3:
                int index;
                if (!this.adapter.historyExpanded) {
                    // getHistoryItems returns the stored entries after the first three, followed
                    // by a footer.
                    arrayList = this.adapter.getHistoryItems();
                    // Insert before the expand item, or at -1 if there is none.
                    index = 0;
                    while (true) {
                        if (index >= this.adapter.items.size()) {
                            index = -1;
                            break;
                        }
                        if (this.adapter.items.get(index) instanceof ExpandItem) {
                            break;
                        }
                        index++;
                    }

                    // Kept on the adapter as the index where the extra rows went.
                    this.adapter.historyInsertIndex = index;
                    this.adapter.items.addAll(this.adapter.historyInsertIndex, arrayList);
                    this.adapter.notifyItemRangeInserted(this.adapter.historyInsertIndex, arrayList.size());
                    this.adapter.historyExpanded = true;
                    return;
                }
                index = 0;

                // Collapsing keeps the first three HistoryItems found from the top and collects
                // every later one, plus any footer, for removal.
                arrayList = new ArrayList();
                for (SuggestionItem item : this.adapter.items) {
                    if (item instanceof HistoryItem) {
                        if (index < 3) {
                            index++;
                        } else {
                            arrayList.add(item);
                        }
                    }
                    if (item instanceof FooterItem) {
                        arrayList.add(item);
                    }
                }

                this.adapter.items.removeAll(arrayList);
                // The removed rows need not be contiguous, so the whole data set is reported as changed.
                this.adapter.notifyDataSetChanged();
                this.adapter.historyExpanded = false;
                return;
            case 4:
                this.adapter.listener.onItemClick(listItem, position);
                return;
            case 5:
                // Collects the history header, the history rows, the footer and the expand row.
                arrayList = this.adapter.getSelectedItems();
                if (!arrayList.isEmpty()) {
                    this.adapter.items.removeAll(arrayList);
                    // The selected rows may sit anywhere, so the whole data set is reported as changed.
                    this.adapter.notifyDataSetChanged();
                }
                this.adapter.historyExpanded = false;
                // clear empties the entire preferences file, every key in it, not just the
                // historyItem list.
                SharedPreferences.Editor editor = ShopApplication.getInstance().getSharedPreferences("com.torlanix.searchview.searchResult", 0).edit();
                editor.clear();
                editor.commit();
                return;
            default:
                return;
        }
    }
}
