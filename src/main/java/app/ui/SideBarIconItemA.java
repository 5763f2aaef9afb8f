/*
 * Navigating row built on SideBarBaseItem whose icon is always the ns_icon_new resource, whatever
 * drawable is passed in.
 */
package app.ui;

import android.os.Bundle;

/**
 * 公用，點擊會跳頁。
 */
public final class SideBarIconItemA extends SideBarBaseItem {

    public SideBarIconItemA(String title, int drawable, String navigateName, Bundle bundle, GaTrackingData data) {

        super(title, R.drawable.ns_icon_new, navigateName, bundle, data);
    }
}
