/*
 * Navigating row built on SideBarBaseItem whose icon is always the sidebar_newsidnavi_iconnew
 * resource, whatever drawable is passed in.
 */
package app.ui;

import android.os.Bundle;

/**
 * 公用，點擊會跳頁。
 */
public final class SideBarIconItemB extends SideBarBaseItem {


    public SideBarIconItemB(String title, int drawable, String navigateName, Bundle bundle, GaTrackingData data) {

        super(title, R.drawable.sidebar_newsidnavi_iconnew, navigateName, bundle, data);
    }
}
