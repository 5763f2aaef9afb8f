/*
 * Contract for every sidebar row type: display data (title, badge, icon), navigation data (target
 * name and bundle), an optional child list with an expand flag, and tracking data.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

public interface SideBarItem2 {

    public String getSideBarTitle();

    public List<? extends SideBarItem2> getNextList();

    public String getBadge();

    public void setBadge(String badge);

    public int getDrawable();

    public String getNavigateName();

    public Bundle getBundle();

    public void setExpend(boolean isExpend);

    public boolean getExpend();

    GaTrackingData getGa();
}
