/*
 * Row that opens InfoModuleFragment for one InfoModuleType, taking its title from KeyValueLookup
 * according to that type. getBundle passes both the type and that title to the fragment, so the
 * title is looked up again on each call and is not cached. Tracking data comes from the
 * constructor; there is no badge, icon or child list.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

public final class SideBarModuleItem implements SideBarItem2 {


    /**
     * Must be non-null, because getSideBarTitle calls equals on it.
     */
    InfoModuleType moduleType;

    private GaTrackingData ga;

    public SideBarModuleItem(InfoModuleType moduleType, GaTrackingData ga) {

        this.moduleType = moduleType;
        this.ga = ga;
    }


    @Override
    public void setBadge(String badge) {

    }

    @Override
    public int getDrawable() {
        return 0;
    }

    @Override
    public String getNavigateName() {

        return InfoModuleFragment.class.getName();
    }

    @Override
    public Bundle getBundle() {

        Bundle bundle = new Bundle();
        bundle.putSerializable("infomoduleType", this.moduleType);
        // Reuses getSideBarTitle, so the action bar title matches the sidebar text; both are empty
        // for a type other than FIRST, SECOND or THIRD.
        bundle.putString("actionBarTitle", this.getSideBarTitle());

        return bundle;
    }

    /**
     * 目前不需要記錄是否展開
     */
    @Override
    public void setExpend(boolean isExpend) {

    }

    /**
     * 目前不需要記錄是否展開
     */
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

        String title = "";
        // Example: SECOND yields getSecondValue(); any other type falls through and leaves the
        // empty string.
        if (this.moduleType.equals(InfoModuleType.SECOND)) {

            title = KeyValueLookup.getSecondValue();
        } else if (this.moduleType.equals(InfoModuleType.FIRST)) {

            title = KeyValueLookup.getFirstValue();
        } else if (this.moduleType.equals(InfoModuleType.THIRD)) {

            title = KeyValueLookup.getThirdValue();
        }

        return title;
    }

    @Override
    public List<SideBarItem2> getNextList() {

        return null;
    }

    @Override
    public String getBadge() {

        return null;
    }

}
