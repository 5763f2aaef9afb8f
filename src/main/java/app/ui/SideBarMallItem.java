/*
 * Stateless mall button row that is drawn as an image, with an empty title and no bundle, badge,
 * children or tracking data.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

/**
 * 公用的開啟電商按鈕
 */
public final class SideBarMallItem implements SideBarItem2 {


    @Override
    public String getSideBarTitle() {

        // 目前設定是使用 drawable
        return "";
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

        return R.drawable.ns_sidebar_mall_btn;
    }

    @Override
    public String getNavigateName() {

        // Returns a fixed token, not a class name as the message, login and module items do.
        return "SideBarGoToMall";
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
