/*
 * Shared sidebar row that keeps the title, icon resource, navigation target name, argument bundle
 * and tracking data given at construction and returns them unchanged from its getters. It never
 * has children, and expand state is not kept: setExpend does nothing and getExpend returns false.
 * The badge is the only field that can change after construction.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

/**
 * 公用sidebar item
 */
public class SideBarBaseItem implements SideBarItem2 {

    private String title;
    private String navigateName;
    private int drawable;
    private Bundle bundle;

    /**
     * No constructor sets it, so getBadge returns null until setBadge is called.
     */
    private String badge;
    private GaTrackingData ga;

    public SideBarBaseItem(String title, int drawable, String navigateName, Bundle bundle, GaTrackingData ga) {

        this.title = title;
        this.drawable = drawable;
        this.navigateName = navigateName;
        this.bundle = bundle;
        this.ga = ga;
    }

    /**
     * For rows without an icon; drawable 0 is the same value the other icon-less items return.
     */
    public SideBarBaseItem(String title, String navigateName, Bundle bundle, GaTrackingData ga) {

        this.title = title;
        this.drawable = 0;
        this.navigateName = navigateName;
        this.bundle = bundle;
        this.ga = ga;
    }

    @Override
    public String getSideBarTitle() {

        return this.title;
    }

    @Override
    public List<SideBarItem2> getNextList() {
        return null;
    }

    @Override
    public String getBadge() {
        return this.badge;
    }

    @Override
    public void setBadge(String badge) {
        this.badge = badge;
    }

    @Override
    public int getDrawable() {
        return this.drawable;
    }

    @Override
    public String getNavigateName() {

        return this.navigateName;
    }

    @Override
    public Bundle getBundle() {

        return this.bundle;
    }

    @Override
    public void setExpend(boolean isExpend) {

    }

    @Override
    public boolean getExpend() {
        return false;
    }

    @Override
    public GaTrackingData getGa() {
        return this.ga;
    }
}
