/*
 * Side bar entry with a fixed title and navigation key "sidebaraddLine" and no children, badge,
 * icon, bundle or expand state. Its tracking data is whatever group object it was built with.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

public final class AddLineSideBarItem implements SideBarItem2 {

    /**
     * Returned unchanged by getGa; it is never set anywhere except the constructor.
     */
    private GaTrackingData parentGroup;

    public AddLineSideBarItem(GaTrackingData parentGroup) {
        this.parentGroup = parentGroup;
    }

    @Override
    public final String getSideBarTitle() {
        ShopApplication.getInstance();
        return "加入本店LINE";
    }

    @Override
    public final List<SideBarItem2> getNextList() {
        // A null result means this entry has no sub-list.
        return null;
    }

    @Override
    public final String getBadge() {
        return null;
    }

    @Override
    public final void setBadge(String badge) {
    }

    @Override
    public final int getDrawable() {
        return 0;
    }

    @Override
    public final String getNavigateName() {
        // This fixed key is the entry's only navigation data, since getBundle returns null.
        return "sidebaraddLine";
    }

    @Override
    public final Bundle getBundle() {
        return null;
    }

    @Override
    public final void setExpend(boolean expend) {
    }

    @Override
    public final boolean getExpend() {
        return false;
    }

    @Override
    public final GaTrackingData getGa() {
        return this.parentGroup;
    }
}
