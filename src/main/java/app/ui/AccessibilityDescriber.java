/*
 * Sets accessibility content descriptions on main tabs, sidebar category items and category
 * sale-page views. Each description is a fixed prefix followed by an index.
 */
package app.ui;

import android.view.View;

public final class AccessibilityDescriber {

    /**
     * Static, so one setting covers every caller. setCategorySalePageDescription reads it to
     * choose the index offset.
     */
    private static boolean categoryLabelsEnabled = false;

    public static void setMainTabDescriptions(SlidingTabLayout tabLayout, int tabCount) {
        for (int i = 0; i < tabCount; i++) {
            ShopApplication.getInstance();
            tabLayout.setContentDescription(i, "main_tab" + i);
        }
    }

    public static void setSidebarCategoryDescription(View sideBarCategoryItem, int categoryIndex) {
        ShopApplication.getInstance();
        sideBarCategoryItem.setContentDescription("sidebar_category" + categoryIndex);
    }

    public static void setDescriptionText(View view, String description) {
        view.setContentDescription(description);
    }

    public static void setCategorySalePageDescription(View salePage, int salePageIndex) {
        // With the flag set, the index shifts down by one, so index 3 gives "category_salepage2".
        // Otherwise the index is used as given.
        int offset = categoryLabelsEnabled ? -1 : 0;
        ShopApplication.getInstance();
        salePage.setContentDescription("category_salepage" + (salePageIndex + offset));
    }

    public static void enableOffsetLabels(boolean enabled) {
        AccessibilityDescriber.categoryLabelsEnabled = true;
    }
}
