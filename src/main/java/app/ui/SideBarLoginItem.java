/*
 * Fixed login and registration row with a literal title, an account icon, and navigation to
 * LoginFragment. It has no badge, children or tracking data, and setBadge and setExpend do
 * nothing.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

/**
 * 公用
 */
public final class SideBarLoginItem implements SideBarItem2 {


    /**
     * The title is a fixed literal; the ShopApplication call has no use for its result.
     */
    @Override
    public String getSideBarTitle() {

        ShopApplication.getInstance();
        return "會員登入/註冊";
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

        return R.drawable.ns_icon_account;
    }

    @Override
    public String getNavigateName() {

        return LoginFragment.class.getName();
    }

    @Override
    public Bundle getBundle() {

        // A fresh Bundle on each call carries ContentRedirectActivity's class name under the
        // realFragmentName key, alongside the LoginFragment target name.
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.extra.realFragmentName", ContentRedirectActivity.class.getName());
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
