/*
 * Header row that shows only a caller-given title; it has no icon, badge, children or tracking
 * data and keeps no expand state.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

/**
 * 公用的標題，顯示，不指向其他畫面的標題
 */
public final class SideBarTitleItem implements SideBarItem2 {

    private String title;

    public SideBarTitleItem(String title){

        this.title = title;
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
        return null;
    }

    /**
     * Badges are dropped here, and getBadge always returns null.
     */
    @Override
    public void setBadge(String badge) {

    }


    @Override
    public int getDrawable() {
        return 0;
    }

    @Override
    public String getNavigateName() {
        // A null target name and a null bundle mean the row has nowhere to go, which fits its use
        // as a plain heading.
        return null;
    }

    @Override
    public Bundle getBundle() {
        return null;
    }

    /**
     * 目前不需要追蹤是否展開
     */
    @Override
    public void setExpend(boolean isExpend) {

    }

    /**
     * 目前不需要追蹤是否展開
     */
    @Override
    public boolean getExpend() {
        return false;
    }

    @Override
    public GaTrackingData getGa() {
        return null;
    }
}
