/*
 * A fixed side bar row that opens RefereeFragment with a null bundle and reads its title from the
 * app resources on each call. It has no icon, badge, children or expanded state; only the tracking
 * data comes from the caller.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

public final class SideBarSimpleItem implements SideBarItem2
{
    private GaTrackingData ga;


    public SideBarSimpleItem(GaTrackingData ga) {
        this.ga = ga;
    }

    @Override
    public final String getSideBarTitle() {
        return ShopApplication.getInstance().getString(R.string.side_menu_category_title_group_simple_page);
    }

    @Override
    public final List<? extends SideBarItem2> getNextList() {
        return null;
    }

    @Override
    public final String getBadge() {
        return null;
    }

    /**
     * Ignores the value, so any badge set on this row is dropped.
     */
    @Override
    public final void setBadge(String badge) {}

    @Override
    public final int getDrawable() {
        return 0;
    }

    @Override
    public final String getNavigateName() {
        return RefereeFragment.class.getName();
    }

    @Override
    public final Bundle getBundle() {
        return null;
    }

    @Override
    public final void setExpend(boolean isExpend){}

    @Override
    public final boolean getExpend() {
        return false;
    }

    @Override
    public final GaTrackingData getGa() {
        return ga;
    }
}
