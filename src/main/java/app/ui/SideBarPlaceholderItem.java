/*
 * Empty sidebar row: every getter returns null, 0 or false, and the setters do nothing, so it
 * holds no state.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

public final class SideBarPlaceholderItem implements SideBarItem2 {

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
        return null;
    }

    @Override
    public void setBadge(String badge) {

    }

    @Override
    public int getDrawable() {
        // 0 is the same no-icon value that the title and generic items return.
        return 0;
    }

    @Override
    public String getNavigateName() {
        // With no target name and no bundle, this row carries nothing to navigate to.
        return null;
    }

    @Override
    public Bundle getBundle() {
        return null;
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
