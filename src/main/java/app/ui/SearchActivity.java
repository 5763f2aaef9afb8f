/*
 * Search screen: SearchView text changes feed a BehaviorSubject whose switchMap pipeline delivers
 * results for the latest query only. The RecyclerView adapter shows entries from buildHistoryItems
 * for an empty query and suggestions once text is typed, and searchState records which of the two
 * is listed. Hot keywords are fetched once in onCreate, and all Rx subscriptions share one
 * CompositeSubscription that is cleared in onPause.
 */
package app.ui;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.torlanix.R;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

public class SearchActivity extends BaseToolbarActivity {
    /**
     * Recreated by subscribeToQueries; a new subscriber receives the latest query it holds.
     */
    BehaviorSubject<String> queryChanges;
    RecyclerView resultsList;
    /**
     * 0 while the default entries are listed, 1 after text is typed; onCreate starts it at 0.
     */
    int searchState;
    SearchSuggestionAdapter adapter = null;
    ArrayList<String> historyItems = new ArrayList<>();
    ArrayList<String> pendingItems = new ArrayList<>();
    private CompositeSubscription subscriptions = new CompositeSubscription();
    ProgressBar progressBar = null;
    private HistoryClickListener searchListener = new HistoryClickListener(this);

    // Shows the default entries for an empty query and hides them once text is typed
    static void onQueryTextChanged(SearchActivity searchActivity, String str) {
        // Checking searchState makes each transition run once, so repeated empty or non-empty
        // strings do not insert or remove the entries again.
        if ("".equals(str) && searchActivity.searchState == 1) {
            SearchSuggestionAdapter adapter = searchActivity.adapter;
            adapter.removeSuggestions();
            ArrayList<SuggestionItem> defaultItems = adapter.buildHistoryItems();
            // Inserting at index 0 and notifying that same range keeps the RecyclerView in step
            // with the list; three entries arrive as positions 0 to 2.
            adapter.items.addAll(0, defaultItems);
            adapter.notifyItemRangeInserted(0, defaultItems.size());
            searchActivity.searchState = 0;
            return;
        }
        if (!"".equals(str) && searchActivity.searchState == 0) {
            SearchSuggestionAdapter adapter = searchActivity.adapter;
            ArrayList<SuggestionItem> defaultItems = adapter.getSelectedItems();
            if (!defaultItems.isEmpty()) {
                adapter.items.removeAll(defaultItems);
                // The removed range is reported from 0, which matches the list while these entries
                // sit at the top, where the empty-query branch inserts them.
                adapter.notifyItemRangeRemoved(0, defaultItems.size());
            }
            searchActivity.searchState = 1;
        }
    }

    static void submitSearch(SearchActivity searchActivity, String str, boolean saveToHistory) {
        if (saveToHistory) {
            // Saved under the "historyItem" key before the search view starts.
            SearchHistory.addHistory(searchActivity, str, "historyItem");
        }
        DialogFactory.startSearchView((Context) searchActivity, str);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);
        Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar_root_layout);
        Drawable drawable = getResources().getDrawable(R.drawable.torlanix_icon_header_back);
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        toolbar.setNavigationIcon(TintHelper.tintDrawable(drawable, -1, -1));
        // Goes through BaseActivity's override, which also tints the collapse icon; it must run
        // before any getSupportActionBar call.
        setSupportActionBar(toolbar);
        // This call replaces every display option, so the home flags are turned back on below.
        getSupportActionBar().setDisplayOptions(16);
        ActionBarHelper.setCustomTitle(getString(R.string.search_title), this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new BackClickListener2(this));
        }
        SearchView searchView = (SearchView) findViewById(R.id.search_view);
        // Expanded and kept expanded, so the text field shows without a tap on the search icon.
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        TintHelper.tintSearchView(searchView);
        SearchManager searchManager = (SearchManager) getSystemService("search");
        EditText editText = (EditText) searchView.findViewById(android.support.design.R.id.search_src_text);
        if (editText != null) {
            ShopApplication.getAppResources();
            editText.setTextColor(-1);
        }
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        subscribeToQueries();
        this.progressBar = (ProgressBar) findViewById(R.id.load_progress);
        this.resultsList = (RecyclerView) findViewById(R.id.search_result);
        this.resultsList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        this.adapter = new SearchSuggestionAdapter(this);
        this.adapter.listener = this.searchListener;
        this.resultsList.setAdapter(this.adapter);
        this.searchState = 0;
        // Added to the composite so onPause cancels the request if it is still running.
        this.subscriptions.add(TorlaNixApiClient.fetchShopHotKeywordList(630, 12).subscribe(new HotKeywordSubscriber(this)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return with text typed, the stored historyItems are shown again as suggestions.
        if (this.searchState == 1) {
            this.adapter.showSuggestions(this.historyItems);
        }
    }

    final void subscribeToQueries() {
        this.queryChanges = BehaviorSubject.create();
        // switchMap drops the previous query's inner stream when a new query arrives, so stale
        // results do not reach SearchTermsSubscriber.
        this.subscriptions.add(this.queryChanges.switchMap(new SearchQueryMapper(this)).subscribe(new SearchTermsSubscriber(this)));
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear() unsubscribes everything but keeps the composite usable; SearchQueryListener
        // subscribes to query updates again on the next change.
        this.subscriptions.clear();
    }
}
