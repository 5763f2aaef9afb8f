/*
 * Receives the shop's hot keyword list and, when it is usable, marks the search fragment loaded,
 * hides its progress bar and shows the keywords.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.search.ShopHotKeywordList;

final class HotKeywordSubscriber2 extends BaseSubscriber {

    private SearchResultFragment activity;

    HotKeywordSubscriber2(final SearchResultFragment activity) {

        this.activity = activity;
    }

    @Override
    public final void onNext(final Object hotkeyword) {

        ShopHotKeywordList showHotKeywordEntityV5 = (ShopHotKeywordList) hotkeyword;

        // A ReturnCode other than API0001, or null or empty Data, returns without marking data
        // loaded or hiding the progress bar.
        if (!ApiCode.API0001.toString().equals(showHotKeywordEntityV5.ReturnCode) ||
            showHotKeywordEntityV5.Data == null ||
            showHotKeywordEntityV5.Data.isEmpty()) {

            return;
        }
        this.activity.setDataLoaded(true);
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.showKeywords(showHotKeywordEntityV5.Data);
    }
}
