/*
 * Sidebar row without an icon that holds the title, navigation target name, argument bundle and
 * tracking data passed to its constructor, with a badge that can be set later. It behaves like
 * SideBarBaseItem built with its icon-less constructor: getDrawable returns 0, getNextList returns
 * null and expand state is not kept.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

public final class SideBarGenericItem implements SideBarItem2 {

    private String title;
    /**
     * The constructor leaves it unset, so getBadge returns null until setBadge is called.
     */
    private String badge;
    private String navigateName;
    private Bundle bundle;
    private GaTrackingData ga;

    public SideBarGenericItem(String title,String navigateName,Bundle bundle,GaTrackingData ga) {

        this.title = title;
        this.navigateName = navigateName;
        this.bundle = bundle;
        this.ga = ga;
    }

    @Override
    public void setBadge(String badge) {
        this.badge = badge;
    }

    @Override
    public int getDrawable() {
        return 0;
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
}
