/*
 * When a category row is clicked, records its position and category id in the owner's register
 * helper and shows the category name as the title.
 */
package app.ui;

final class CategorySelectListener implements CategoryTreeAdapter.ItemClickListener {
    private CategoryFilterView owner;

    CategorySelectListener(CategoryFilterView view) {
        this.owner = view;
    }

    @Override
    public final void onItemClick(CategoryItem3 provider, int position) {
        this.owner.registerHelper.selectedIndex = position;
        this.owner.titleView.setText(provider.getCategory().getName());
        this.owner.registerHelper.categoryId = provider.getCategory().getCategoryId();
    }
}
