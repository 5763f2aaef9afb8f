/*
 * Side bar heading that carries a title and a list of navigation targets. Every other interface
 * member returns null, zero or false, or does nothing.
 */
package app.ui;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class SideBarGroup implements SideBarItem2 {

    private String title;
    /**
     * The targets are stored as given and read through this public field; getNextList does not
     * return them.
     */
    public ArrayList<NavigateTarget> children;

    public SideBarGroup(String title, ArrayList<NavigateTarget> child) {
        this.title = title;
        this.children = child;
    }

    @Override
    public final String getSideBarTitle() {
        return title;
    }

    /**
     * Returns null whatever children holds.
     */
    @Override
    public final List<SideBarItem2> getNextList() {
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
        return null;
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
        return null;
    }
}
