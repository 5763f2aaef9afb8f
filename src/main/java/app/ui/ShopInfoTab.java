/*
 * Holds the fragment class name, argument Bundle and title for one ShopInfoPagerAdapter page.
 */
package app.ui;

import android.os.Bundle;

public final class ShopInfoTab {

    final String fragmentClassName;
    Bundle arguments;
    String title;

    public ShopInfoTab(String fragmentClassName, Bundle arguments, String title) {
        this.fragmentClassName = fragmentClassName;
        this.arguments = arguments;
        this.title = title;
    }

}
