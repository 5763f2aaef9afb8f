/*
 * On a category tree item click, logs an analytics event if the activity is still attached, opens
 * the goods list for the clicked category's id, and dismisses the category popup.
 */
package app.ui;

import android.app.Activity;

final class CategoryErrorListener implements CategoryTreeAdapter.ItemClickListener {

    private ShowDialogCallback owner;
    private CategoryPopupDialog categoryHolder;

    CategoryErrorListener(ShowDialogCallback owner, CategoryPopupDialog categoryHolder) {
        this.owner = owner;
        this.categoryHolder = categoryHolder;
    }

    @Override
    public final void onItemClick(CategoryItem3 provider, int position) {
        Activity activity = owner.host.getActivity();
        if (activity != null) {
            AnalyticsTracker.trackUserEvent(activity.getString(R.string.category_product), activity.getString(R.string.action_front_click),
                    activity.getString(R.string.label_category));
        }
        // Navigation and dismissal still run when the activity is gone; only the tracking is
        // skipped.
        owner.host.pushGoodsListFragment(provider.getCategory().getCategoryId());
        CategoryPopupDialog.dismiss();
    }
}
