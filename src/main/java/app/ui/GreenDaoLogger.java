package app.ui;

import android.util.Log;

/**
 * Facade to log using Android log.
 */
public class GreenDaoLogger implements CategoryTreeAdapter.ItemClickListener {
    private CategoryPopupDialog categories;
    private SalePageListFragment2 categoryFragment;

    GreenDaoLogger(SalePageListFragment2 categoryFragment, CategoryPopupDialog categories) {
        this.categoryFragment = categoryFragment;
        this.categories = categories;
    }

    @Override
    public final void onItemClick(CategoryItem3 provider, int position) {
        // Applies the chosen category to the list fragment, then closes the popup.
        SalePageListFragment2.openCategory(this.categoryFragment, provider.getCategory().getCategoryId());
        CategoryPopupDialog.dismiss();
    }

    public GreenDaoLogger() {}

    /**
     * "greenDAO" is the default log tag used by this API.
     */
    private static final String TAG = "greenDAO";

    /**
     * A facade for android.util.Log.d
     */
    public static int d(String message) {
        return Log.d(TAG, message);
    }

    /**
     * A facade for android.util.Log.w
     */
    public static int w(String message) {
        return Log.w(TAG, message);
    }

    /**
     * A facade for android.util.Log.w
     */
    public static int w(String message, RuntimeException throwable) {
        return Log.w(TAG, message, throwable);
    }

    /**
     * A facade for android.util.Log.e
     */
    public static int e(String message, Throwable throwable) {
        return Log.e(TAG, message, throwable);
    }
}
