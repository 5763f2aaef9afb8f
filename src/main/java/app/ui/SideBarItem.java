/*
 * Sidebar entry built as a snapshot of another SideBarItem2. Its constructors copy the title,
 * target name, icon, bundle, badge and tracking data into fields. It has no children and never
 * expands, and only the badge can change afterwards.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

public final class SideBarItem implements SideBarItem2
{
    private String sideBarTitle;
    private String navigateName;
    private int drawable;
    private Bundle bundle;
    private String badge;
    private GaTrackingData ga;

    public SideBarItem(SideBarItem2 sideBarItem)
    {
        sideBarTitle = sideBarItem.getSideBarTitle();
        navigateName = sideBarItem.getNavigateName();
        drawable = sideBarItem.getDrawable();
        bundle = sideBarItem.getBundle();
        badge = sideBarItem.getBadge();
        ga = sideBarItem.getGa();
    }

    /**
     * Expansion is not stored: setExpend does nothing and getExpend always returns false.
     */
    @Override
    public final void setExpend(boolean expend)
    {
    }

    @Override
    public final boolean getExpend()
    {
        return false;
    }

    @Override
    public final String getSideBarTitle()
    {
        return sideBarTitle;
    }

    @Override
    public final String getNavigateName()
    {
        return navigateName;
    }

    @Override
    public final Bundle getBundle()
    {
        return bundle;
    }

    @Override
    public final int getDrawable()
    {
        return drawable;
    }

    @Override
    public final GaTrackingData getGa()
    {
        return ga;
    }

    @Override
    public final String getBadge()
    {
        return badge;
    }

    @Override
    public final void setBadge(String badge)
    {
        this.badge = badge;
    }

    /**
     * Copies the same fields as the first constructor but sets the icon to 0.
     */
    public SideBarItem(SideBarItem2 sideBarItem, int mode)
    {
        sideBarTitle = sideBarItem.getSideBarTitle();
        navigateName = sideBarItem.getNavigateName();
        drawable = 0;
        bundle = sideBarItem.getBundle();
        badge = sideBarItem.getBadge();
        ga = sideBarItem.getGa();
    }

    /**
     * null means the entry has no sub-items.
     */
    @Override
    public final List<SideBarItem2> getNextList()
    {
        return null;
    }
}
