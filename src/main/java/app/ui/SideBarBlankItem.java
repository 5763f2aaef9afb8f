/*
 * Sidebar row with no title and no tracking data that shows a fixed icon and navigates by the
 * SalePageListFragment class name with no arguments. Its badge can be set and read; expand state
 * is not kept.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

public final class SideBarBlankItem implements SideBarItem2{

    private String badge;

    @Override
    public String getSideBarTitle() {
        return null;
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
        return R.drawable.ns_icon_more_downlight;
    }

    @Override
    public String getNavigateName() {
        // Navigation target is the class name of the favourites list, so the caller resolves it by name.
        return SalePageListFragment.class.getName();
    }

    @Override
    public Bundle getBundle() {

        // A new empty Bundle is built on each call, so a caller that adds to it does not affect
        // later calls.
        Bundle bundle = new Bundle();

        return bundle;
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
        return null;
    }
}
