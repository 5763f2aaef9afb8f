/*
 * Inbox row with a caller-given title, a badge that can be set, a mail icon, and navigation to
 * MessageFragment with an empty bundle. It has no children and keeps no expand state.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

/**
 * 公用
 */
public final class SideBarMessageItem implements SideBarItem2 {

    private String title;
    private String badge;

    public SideBarMessageItem(String title){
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
        return this.badge;
    }

    @Override
    public void setBadge(String badge) {
        this.badge = badge;
    }

    @Override
    public int getDrawable() {

        return R.drawable.ns_icon_mail_inbox;
    }

    @Override
    public String getNavigateName() {

        return MessageFragment.class.getName();
    }

    @Override
    public Bundle getBundle() {

        // A new empty Bundle on each call.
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

        // A new GaTrackingData is created on every call rather than kept in a field; its label is
        // the empty string set by the one-argument constructor.
        return new GaTrackingData("訊息通知與公告");
    }
}
