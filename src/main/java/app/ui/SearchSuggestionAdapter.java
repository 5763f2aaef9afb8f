/*
 * Backs the search suggestion list with one list of typed rows whose type doubles as the view
 * type. The top block holds suggestion rows from showSuggestions, which removeSuggestions clears
 * again. Below it sits a history section that buildHistoryItems builds from stored history: a
 * header, up to three entries, then an expand row or a footer. Every view holder reports clicks to
 * one SearchItemListener, which edits items and the expanded state and forwards the rest to
 * listener.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class SearchSuggestionAdapter extends RecyclerView.Adapter {
    /**
     * Outer listener; SearchItemListener forwards clicks on rows of types 1 and 4, and keyword
     * choices, to it.
     */
    ItemListener listener;
    /**
     * Typed query text, set from outside; showSuggestions matches the history against it.
     */
    String keyword;
    int historyInsertIndex;
    /**
     * Whether the history rows past the third are shown; both buildHistoryItems and
     * SearchItemListener read it.
     */
    boolean historyExpanded = false;
    ArrayList<SuggestionItem> items = new ArrayList();
    /**
     * Keyword strings; the hot keyword response assigns this list and builds its rows from it.
     */
    ArrayList<String> historyKeywords = new ArrayList();
    private Context context;
    private SearchItemListener itemListener = new SearchItemListener(this);

    public SearchSuggestionAdapter(SearchActivity activity) {
        this.context = activity;
    }

    @Override
    public final int getItemViewType(int position) {
        return this.items.get(position).getType();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types 0 to 5 each map to one layout; any other type gets null.
        if (viewType == 0) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_list_header, parent, false));
        }
        if (viewType == 1) {
            return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_list_item, parent, false), this.itemListener);
        }
        if (viewType == 2) {
            return new KeywordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.keyword_item, parent, false), this.itemListener);
        }
        if (viewType == 3) {
            return new MoreHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_list_expander, parent, false), this.itemListener);
        }
        if (viewType == 4) {
            return new TextItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.suggestion_list_text_item, parent, false), this.itemListener);
        }
        if (viewType == 5) {
            return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_list_footer, parent, false), this.itemListener);
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder created above is used as a SearchViewHolder and bound with its row and
        // position.
        SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
        SuggestionItem listItem = this.items.get(position);
        searchViewHolder.bind(listItem, position);
    }

    @Override
    public final int getItemCount() {
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    // History entries beyond the first three, followed by the footer.
    final ArrayList<SuggestionItem> getHistoryItems() {
        ArrayList<String> arrayList = SearchHistory.loadHistory(this.context, "historyItem");
        arrayList = trimHistory(arrayList);

        ArrayList<SuggestionItem> items = new ArrayList();
        // Example: eight stored entries give five HistoryItems, indexes 3 to 7 of the newest-first
        // list, then the footer; three or fewer give only the footer.
        for (int i = 3; i < arrayList.size(); i++) {
            items.add(new HistoryItem(arrayList.get(i)));
        }

        FooterItem item = new FooterItem();
        items.add(item);
        return items;
    }

    ArrayList<SuggestionItem> getSelectedItems() {
        ArrayList<SuggestionItem> arrayList = new ArrayList();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            SuggestionItem listItem = (SuggestionItem) it.next();
            // A header counts only when its value equals the history header label, so that text
            // must match the one used in buildHistoryItems.
            if (listItem instanceof HeaderItem && items.contains(listItem)) {
                Object value = listItem.getValue();
                ShopApplication.getAppResources();
                if (value.equals("歷史紀錄")) {
                    arrayList.add(listItem);
                    continue;
                }
            }
            // Every HistoryItem is taken, including any that showSuggestions placed at the top.
            if (listItem instanceof HistoryItem && items.contains(listItem)) {
                arrayList.add(listItem);
            } else if (listItem instanceof FooterItem && items.contains(listItem)) {
                arrayList.add(listItem);
            } else if ((listItem instanceof ExpandItem) && items.contains(listItem)) {
                arrayList.add(listItem);
            }
        }
        return arrayList;
    }

    ArrayList<SuggestionItem> buildHistoryItems() {
        ArrayList<SuggestionItem> arrayList = new ArrayList();
        ArrayList<String> arrayList2 = SearchHistory.loadHistory(this.context, "historyItem");
        arrayList2 = trimHistory(arrayList2);
        int size = arrayList2.size();
        // An empty history yields no rows at all, not even the header.
        if (size > 0) {
            HeaderItem headerItem = new HeaderItem("歷史紀錄");
            arrayList.add(headerItem);
            // Example: five entries, collapsed, give a header, three rows and a collapsed
            // ExpandItem; when expanded, the other two and a footer come before the ExpandItem,
            // eight rows in all.
            if (size > 3) {
                for (int i = 0; i < 3; i++) {
                    arrayList.add(new HistoryItem(arrayList2.get(i)));
                }
                if (historyExpanded) {
                    arrayList.addAll(getHistoryItems());
                }
                ExpandItem expandItem = new ExpandItem(historyExpanded);
                arrayList.add(expandItem);
            } else {
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    arrayList.add(new HistoryItem((String) it.next()));
                }

                FooterItem item = new FooterItem();
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    public final void showSuggestions(ArrayList<String> suggestions) {
        // Old suggestion rows at the top go first, so repeated calls replace them instead of
        // stacking.
        removeSuggestions();
        ArrayList<SuggestionItem> matches = new ArrayList();
        ArrayList itemList = new ArrayList();
        ArrayList<String> matchedList = new ArrayList();

        if (keyword != null) {
            ArrayList<String> historyList = SearchHistory.loadHistory(this.context, "historyItem");
            historyList = trimHistory(historyList);
            Iterator it = historyList.iterator();

            // Up to three history entries containing the keyword come first.
            while (it.hasNext()) {
                String item = (String) it.next();
                if (matches.size() < 3) {

                    // Matching is a case-insensitive contains on the trimmed keyword; a blank
                    // keyword matches nothing.
                    if (!keyword.trim().equals("") && item.toLowerCase().contains(keyword.trim().toLowerCase())) {
                        HistoryItem historyItem = new HistoryItem(item);
                        matches.add(historyItem);
                        matchedList.add(item);
                    }
                } else {
                    break;
                }
            }
        }

        Iterator it = suggestions.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            // Server suggestions equal to a matched history entry are skipped. Example: keyword
            // "ca", history newest-first cat, car, cap, cab and suggestions cat, cart give the
            // rows cat, car, cap, then cart.
            if (matchedList.indexOf(str) == -1) {
                SuggestionItem item2 = new TextItem2(str);
                itemList.add(item2);
            }
        }

        ArrayList<SuggestionItem> newList = new ArrayList();
        newList.addAll(matches);
        newList.addAll(itemList);
        // Inserted at index 0, ahead of the history section.
        items.addAll(0, newList);

        notifyItemRangeInserted(0, newList.size());
    }

    /**
     * Removes only the suggestion rows at the top, leaving the history section's HistoryItems.
     */
    void removeSuggestions() {
        ArrayList<SuggestionItem> subset = new ArrayList();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            SuggestionItem item = (SuggestionItem) it.next();

            if (item instanceof HistoryItem) {
                subset.add(item);
            } else if (item instanceof TextItem2) {
                subset.add(item);
            } else {
                // The scan stops at the first other row, normally the history header, so only the
                // leading block is removed.
                break;
            }
        }

        items.subList(0, subset.size()).clear();
        // The removed rows are contiguous and start at index 0.
        notifyItemRangeRemoved(0, subset.size());
    }

    // Newest first, at most ten entries.
    private static ArrayList<String> trimHistory(ArrayList<String> arrayList) {
        if (arrayList != null) {
            // Reverses the caller's list in place, turning the stored oldest-first order into
            // newest-first. Example: twelve entries keep the twelfth down to the third.
            Collections.reverse(arrayList);
            if (arrayList.size() > 10) {
                arrayList = new ArrayList(arrayList.subList(0, 10));
            }
        } else {
            arrayList = new ArrayList();
        }
        return arrayList;
    }

    /**
     * Receives row clicks with their position, and chosen keyword strings.
     */
    public interface ItemListener {
        void onItemClick(SuggestionItem listItem, int position);

        void onKeywordSelected(String value);
    }
}
