package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Shortcuts for opening pages from content: a sale page by id, or any link the app understands.
 */
public final class NavigationHelper {

    /** Whether the app's navigation bar should be shown; screens with a navigation bar read it. */
    private static volatile boolean navigationVisible = true;

    private NavigationHelper() {
    }

    /**
     * A way to a sale page, opened with open(context).
     */
    public static final class Route {
        private final int salePageId;

        Route(int salePageId) {
            this.salePageId = salePageId;
        }

        public final void open(Context context) {
            // The page opens in the shop scope, with -1 and null for the remaining arguments.
            Bundle arguments = SalePageActivity.createArguments(this.salePageId, -1, ShopScope.Shop, null);
            ActivityNavigator navigator = new ActivityNavigator();
            // The new page slides in from the right while the current one leaves to the left.
            navigator.enterAnim = R.anim.fragment_in_from_right;
            navigator.exitAnim = R.anim.fragment_out_to_left;
            navigator.activityClass = SalePageActivity.class;
            navigator.extras = arguments;
            navigator.launch(context);
        }
    }

    /**
     * The route to a sale page; null options mean the defaults.
     */
    public static Route route(int salePageId, RouteOptions options) {
        // Only the id is kept; nothing opens until open is called.
        return new Route(salePageId);
    }

    /**
     * Opens the screen the link stands for, or the link in the in-app web page.
     */
    public static void openUrl(FragmentActivity activity, String url) {
        // The parser picks the target, and the launch runs from the given activity.
        LinkRouteParser.Builder.parse(url).launch(activity);
    }

    public static void setNavigationVisible(boolean visible, boolean animate) {
        // The flag is volatile, so readers on other threads see the last value set.
        navigationVisible = visible;
    }

    public static boolean isNavigationVisible() {
        return navigationVisible;
    }
}
