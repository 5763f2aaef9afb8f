package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Where the pages of a screen can go: swap the content fragment, open the default page or an
 * HTML page, or push a fragment onto the member flow.
 */
public interface NavigationTarget {
    void replaceFragment(Fragment fragment, Bundle bundle);

    void openDefaultPage();

    void openHtmlPage(String html);

    /**
     * Unlike replaceFragment, a pushed fragment is given no bundle here.
     */
    void pushFragment(Fragment fragment);
}
