/*
 * Supplies one sidebar entry: a fixed title string, a drawable, the class name of
 * ActivityDetailActivity as its navigation target, and a tracking object built from that same
 * title string. It has no badge and no bundle, and its child list starts empty. The only state
 * that changes is the expand flag, written by setExpend and read back by getExpend.
 */
package com.torlanix.data.model.sidebar;

import android.os.Bundle;

import com.torlanix.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.ShopApplication;
import app.ui.GaTrackingData;
import app.ui.ActivityDetailActivity;
import app.ui.SideBarItem2;

/**
 * Sidebar entry with a fixed title and icon that navigates to ActivityDetailActivity; it carries no badge
 * and no bundle.
 */
public class SideBarActivity implements SideBarItem2 {
    /**
     * getNextList hands out this same list object, so anything a caller adds to it becomes a child
     * of this entry.
     */
    ArrayList<SideBarItem2> mNextList = new ArrayList<SideBarItem2>();
    private boolean isExpend;

    @Override
    public String getBadge() {
        return null;
    }

    /**
     * The argument is ignored, so getBadge keeps returning null whatever is set here.
     */
    @Override
    public void setBadge(String badge) {

    }

    @Override
    public String getSideBarTitle() {
        ShopApplication.getInstance();
        return "\u6700\u65b0\u6d3b\u52d5";
    }

    @Override
    public List<SideBarItem2> getNextList() {
        return mNextList;
    }

    @Override
    public int getDrawable() {
        return R.drawable.side_bar_activity_drawable;
    }

    @Override
    public String getNavigateName() {
        return ActivityDetailActivity.class.getName();
    }

    @Override
    public Bundle getBundle() {
        return null;
    }

    @Override
    public void setExpend(boolean isExpend) {
        this.isExpend = isExpend;
    }

    @Override
    public boolean getExpend() {
        return this.isExpend;
    }

    @Override
    public GaTrackingData getGa() {
        ShopApplication.getInstance();
        // Built from the same literal as getSideBarTitle, so the tracked label and the shown title
        // stay identical.
        return new GaTrackingData("\u6700\u65b0\u6d3b\u52d5");
    }
}
