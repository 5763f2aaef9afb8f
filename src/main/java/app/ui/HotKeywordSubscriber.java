/*
 * Handles the hot keyword response: on a success code it hides the progress bar, stores the
 * keywords, and rebuilds the suggestion list as the history section followed by a hot keyword
 * header and one row holding every keyword.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.search.ShopHotKeywordList;

import java.util.ArrayList;

final class HotKeywordSubscriber extends BaseSubscriber {
    private SearchActivity owner;

    HotKeywordSubscriber(SearchActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onNext(Object obj) {
        ShopHotKeywordList shopHotKeywordList = (ShopHotKeywordList) obj;
        // Any other return code leaves the list and the progress bar untouched.
        if (ApiCode.API0001.toString().equals(shopHotKeywordList.ReturnCode)) {
            this.owner.progressBar.setVisibility(View.GONE);
            this.owner.pendingItems.clear();
            this.owner.pendingItems.addAll(shopHotKeywordList.Data);
            SearchSuggestionAdapter searchSuggestionAdapter = this.owner.adapter;
            ArrayList<String> arrayList = this.owner.pendingItems;
            // The adapter now shares the same list object as pendingItems, so later changes to
            // either show in both.
            searchSuggestionAdapter.historyKeywords = arrayList;
            searchSuggestionAdapter.items.clear();

            ArrayList<SuggestionItem> arrayList2 = searchSuggestionAdapter.buildHistoryItems();
            if (!arrayList2.isEmpty()) {
                searchSuggestionAdapter.items.addAll(arrayList2);
            }
            // With no keywords, neither the header nor the keyword row is added.
            if (!searchSuggestionAdapter.historyKeywords.isEmpty()) {
                searchSuggestionAdapter.items.add(new HeaderItem("熱門關鍵字"));
                searchSuggestionAdapter.items.add(new StringListItem(searchSuggestionAdapter.historyKeywords));
            }
            searchSuggestionAdapter.notifyDataSetChanged();
        }
    }
}
