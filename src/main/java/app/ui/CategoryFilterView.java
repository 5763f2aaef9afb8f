/*
 * Shows a card holding a category list for the search filter, always led by an id-0 entry that is
 * created at construction. Callers append categories with setCategories, hand over two SearchState
 * objects with setSearchFilterRegisterHelper, then call setupView. setupView builds the list once,
 * selects registerHelper's category and copies the selection indices from filterHelper into
 * registerHelper.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.category.Category;

import java.util.ArrayList;

public final class CategoryFilterView extends LinearLayout {
    /**
     * Source state: setupView reads its lastIndex and selectedIndex.
     */
    private SearchState filterHelper;
    /**
     * Target state: setupView reads categoryId from it and receives the copied indices, so it must
     * be set before setupView.
     */
    SearchState registerHelper;
    TextView titleView;

    private Context context;
    private CardView cardView;
    /**
     * Starts with the single id-0 entry from loadCategories, and setCategories appends after it.
     */
    private ArrayList<Category> categories;
    private ListPanel adapter;

    public CategoryFilterView(Context context) {
        super(context);
        this.initView(context);
    }

    public CategoryFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public CategoryFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.category_filter_view_layout, this, true);
        titleView = (TextView) view.findViewById(R.id.search_filter_recycler_title);
        cardView = (CardView) view.findViewById(R.id.search_filter_recycler_card_view);
        loadCategories();
    }

    private void loadCategories() {
        categories = new ArrayList<>();
        Category category = new Category();
        category.setCategoryId(0);
        category.setName("\u6240\u6709\u5206\u985e");
        categories.add(category);
    }

    /**
     * Appends after the existing entries, so passing the same list twice adds every category
     * twice. Entries added after the first setupView never reach the list, because the items are
     * built only once.
     */
    public void setCategories(ArrayList<Category> categories) {
        if (this.categories != null) {
            this.categories.addAll(categories);
        }
    }

    public void setupView() {
        // Only the first call builds and attaches the panel; later calls only reselect and recopy
        // the indices.
        if (adapter == null) {
            titleView.setText("\u6240\u6709\u5206\u985e");
            adapter = new ListPanel(context, buildItems());
            cardView.addView(adapter.view);
            adapter.setOnItemListener(new CategorySelectListener(CategoryFilterView.this));
        }
        // registerHelper is null here unless setSearchFilterRegisterHelper was called first.
        setSelectedItem(registerHelper.categoryId);
        registerHelper.lastIndex = filterHelper.lastIndex;
        registerHelper.selectedIndex = filterHelper.selectedIndex;
    }

    /**
     * Builds one ParentCategoryItem per category, in list order; the id-0 entry comes out first.
     */
    private ArrayList<CategoryItem3> buildItems() {
        ArrayList<CategoryItem3> items = new ArrayList<>();
        if (categories != null) {
            for (Category category : categories) {
                CategoryItem3 item = new ParentCategoryItem(category);
                items.add(item);
            }
        }
        return items;
    }

    public void setSearchFilterRegisterHelper(SearchState filterHelper, SearchState registerHelper) {
        this.filterHelper = filterHelper;
        this.registerHelper = registerHelper;
    }

    /**
     * Passes the category id, not a list index, to scrollToItem. Calling this before the first
     * setupView fails, because adapter is still null.
     */
    public void setSelectedItem(int categoryId) {
        this.adapter.scrollToItem(categoryId);
    }
}
