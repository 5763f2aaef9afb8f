/*
 * Shows shop-scoped search results in one container below a toolbar. onCreate picks the keyword
 * from the launching intent. A system search supplies SearchManager.QUERY and is also saved to
 * search history, while any other launch reads a keyword extra and saves no history. Both paths
 * load the same result fragment in back mode. The options menu keeps a MenuWrapper and the search
 * item so onResume and onStop can act on them.
 */
package com.torlanix.searchview;

import android.app.SearchManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.torlanix.R;

import app.ui.AnalyticsTracker;
import app.ui.BaseToolbarActivity;
import app.ui.FragmentNavigator;
import app.ui.MenuWrapper;
import app.ui.ShopApplication;
import app.ui.SearchHistory;
import app.ui.SearchResultFragment;
import app.ui.ShopScope;
import app.ui.TintHelper;

public class SearchViewNavContentsActivity extends BaseToolbarActivity {
    private MenuWrapper menuHelper;
    private MenuItem searchMenuItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.search_view_nav_contents_activity_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_2);
        Drawable icon = getResources().getDrawable(R.drawable.checkout_activity_drawable);
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        Drawable tintIcon = TintHelper.tintDrawable(icon, -1, -1);
        toolbar.setNavigationIcon(tintIcon);

        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        // Only a system search intent is written to history; the keyword-extra path shows results
        // without recording them.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            SearchHistory.addHistory(this, query, "historyItem");

            FragmentNavigator navigator = FragmentNavigator.create();
            navigator.fragment = SearchResultFragment.newInstance(query, ShopScope.Shop, 630);
            navigator.containerId = R.id.container_id;
            navigator.withBackMode().launch(this);

        } else {
            String shopName = getIntent().getStringExtra("com.torlanix.searchview.SEARCH_KEYWORD");

            FragmentNavigator navigator = FragmentNavigator.create();
            navigator.fragment = SearchResultFragment.newInstance(shopName, ShopScope.Shop, 630);
            navigator.containerId = R.id.container_id;
            navigator.withBackMode().launch(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_view_nav_contents_activity_menu, menu);

        menuHelper = new MenuWrapper(menu);
        // Kept so onStop can reach the search item's action view.
        searchMenuItem = menu.findItem(R.id.search_button);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (this.searchMenuItem != null && this.searchMenuItem.expandActionView()) {
            this.searchMenuItem.collapseActionView();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs on each return to this activity, so every visit is reported as a screen
        // view.
        AnalyticsTracker.setScreenName2(getString(R.string.search_view_nav_contents_activity_string));
        AnalyticsTracker.sendScreenView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // menuHelper is set only once onCreateOptionsMenu has run, and onResume can come before
        // that, so it may still be null here.
        if (null != menuHelper) {
            menuHelper.refresh();
        }

    }
}
