/*
 * Search filter that hosts a price, pay and shipping panel and a category panel in a tabbed
 * ViewPager. Both panels edit one shared pending state. Submitting copies that state into the
 * applied state, writes the applied state into the search request's params, and then notifies the
 * submit listener. Resetting clears only the pending state. setSearchQueryHelper must be called
 * before any submit, because submitFilter writes straight into its params.
 */
package app.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torlanix.data.model.category.Category;
import com.torlanix.data.model.search.PayAndShippingList;
import com.torlanix.data.model.search.SearchPriceRange;

import java.util.ArrayList;

public class SearchFilterView extends LinearLayout
        implements SearchDropdownHost, Callback
{
    private SearchFilterPanel filterView;
    private CategoryFilterView categoryView;
    /**
     * Edited by both panels; it holds choices that are not yet submitted.
     */
    SearchState pendingFilter;
    /**
     * The applied state, written by submitFilter and also handed to both panels.
     */
    SearchState filter;
    SearchRequest searchQueryHelper;
    Resettable filterSubmitListener;
    SearchDropdown dropdownView;

    void submitFilter()
    {
        // copy the pending selection into the applied filter
        SearchState applied = filter;
        SearchState pending = pendingFilter;
        applied.clear();
        applied.query = pending.query;
        applied.name = pending.name;
        applied.historyList.addAll(pending.historyList);
        applied.suggestionList.addAll(pending.suggestionList);
        applied.categoryId = pending.categoryId;
        // The last and selected indexes are copied only when the selected index changes, so equal
        // indexes keep the applied last index as it was.
        if (applied.selectedIndex != pending.selectedIndex) {
            applied.lastIndex = pending.lastIndex;
            applied.selectedIndex = pending.selectedIndex;
        }

        // push the applied filter into the search query
        searchQueryHelper.params.minPrice = filter.query;
        searchQueryHelper.params.maxPrice = filter.name;
        // The pay and shipping lists are cleared before each addAll, so a second submit replaces
        // them instead of appending to them.
        searchQueryHelper.params.payTypes.clear();
        searchQueryHelper.params.payTypes.addAll(filter.historyList);
        searchQueryHelper.params.shippingTypes.clear();
        searchQueryHelper.params.shippingTypes.addAll(filter.suggestionList);
        // A category id of 0 means no category and sends an empty string; for example, 42 is sent
        // as "42".
        if (filter.categoryId != 0) {
            searchQueryHelper.params.shopCategoryId = String.valueOf(filter.categoryId);
        } else {
            searchQueryHelper.params.shopCategoryId = "";
        }

        // The listener is optional; when it is set, its reset runs after the params are updated,
        // so it sees the new values.
        if (filterSubmitListener != null) {
            filterSubmitListener.reset();
        }
    }

    void resetPendingFilter()
    {
        // Only the pending state is cleared; the applied filter and the request params stay as
        // they were until the next submit.
        pendingFilter.clear();
    }

    public SearchFilterView(Context context)
    {
        super(context);
        initViews();
    }

    public SearchFilterView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public SearchFilterView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews()
    {
        // inflate view
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.view_search_filter, this, true);

        Button reset = (Button) view.findViewById(R.id.btn_reset);
        Button submit = (Button) view.findViewById(R.id.btn_submit);

        reset.setOnClickListener(new ResetClickListener(this));
        submit.setOnClickListener(new ClearClickListener(this));

        // init adapter
        SearchPagerAdapter adapter = new SearchPagerAdapter();

        // init in-use views
        filterView = new SearchFilterPanel(getContext());
        categoryView = new CategoryFilterView(getContext());

        // init state
        pendingFilter = new SearchState();
        filter = new SearchState();

        // config in-use views
        filterView.setSearchFilterRegisterHelper(filter, pendingFilter);
        categoryView.setSearchFilterRegisterHelper(filter, pendingFilter);

        // track in-use views
        adapter.views.add(filterView);
        adapter.views.add(categoryView);

        // config view pager
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vp_search_filter);
        viewPager.setAdapter(adapter);

        SlidingTabLayout tab = (SlidingTabLayout) view.findViewById(R.id.stl);
        tab.setViewPager(viewPager);
        NavigationLevel.logView(tab, NavigationLevel.LevelOne);
    }

    @Override
    public void setISearchDropdownView(SearchDropdown dropdownView)
    {
        this.dropdownView = dropdownView;
    }

    @Override
    final public void invoke()
    {
        filterView.setupView();
        categoryView.setupView();
    }

    /**
     * Pay, shipping and price data go only to the filter panel; categories go only to the category
     * panel.
     */
    public void setPayAndShipping(PayAndShippingList payAndShipping)
    {
        filterView.setPayAndShipping(payAndShipping);
    }

    public void setPriceRange(SearchPriceRange range)
    {
        filterView.setPriceRange(range);
    }

    public void setSearchQueryHelper(SearchRequest searchQueryHelper)
    {
        this.searchQueryHelper = searchQueryHelper;
    }

    public void setCategories(ArrayList<Category> categories)
    {
        categoryView.setCategories(categories);
    }

    public void setSearchFilterSubmitListener(Resettable submitListener)
    {
        this.filterSubmitListener = submitListener;
    }
}
