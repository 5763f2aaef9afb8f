/*
 * Hosts two pages that are added in onActivityCreated. Page 0 is ECouponListFragment and page 1 is
 * ECouponMemberListView, and each page gets its own copy of the home-button flag. On the first
 * resume the tab requested in the arguments is selected, and its key is then dropped.
 * onPageSelected uses loginPromptShown so that the login launcher runs at most once per stay on
 * page 1. That flag is written in onSaveInstanceState and read back in onActivityCreated, so a
 * recreated screen does not launch the login again.
 */
package app.ui;

import android.os.Bundle;

/**
 * E-coupon screen with two tabs: tab 0 lists the shop's e-coupons, tab 1 the member's own ones.
 * The tab to open comes in "ecoupontabFragment.tab.key"; opening tab 1 without a login starts the
 * login screen.
 */
public class ECouponTabFragment extends SearchBarFragment {
    /**
     * Read in onResume and then removed from the arguments.
     */
    static final String KEY_TAB = "ecoupontabFragment.tab.key";
    /**
     * Not read by this fragment; createPageArguments copies it into each page's arguments.
     */
    static final String KEY_LOAD_HOME_BUTTON = "com.torlanix.extra.loadHomeBtn";

    /**
     * Set to true once the login launcher has run; reset when page 0 is selected, so going back to
     * page 1 can launch it again.
     */
    private boolean loginPromptShown = false;

    public static ECouponTabFragment newInstance(int tab, boolean loadHomeButton) {
        ECouponTabFragment fragment = new ECouponTabFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TAB, tab);
        args.putBoolean(KEY_LOAD_HOME_BUTTON, loadHomeButton);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isAdded()) {
            ActionBarHelper.setCustomTitle(activity.getString(R.string.ecoupon_title), activity);
        }
        // The order of these calls fixes the page indices that KEY_TAB and onPageSelected rely on.
        addPage(getString(R.string.ecoupon_title), ECouponListFragment.class, createPageArguments());
        addPage(getString(R.string.ecoupon_touse_title), ECouponMemberListView.class, createPageArguments());
        refreshTabs();
        // Read back after the pages are added; on a first start it stays false.
        if (savedInstanceState != null) {
            loginPromptShown = savedInstanceState.getBoolean("com.torlanix.ecoupon.ecoupontab.isshow");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("com.torlanix.ecoupon.ecoupontab.isshow", loginPromptShown);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The requested tab is applied once; afterwards the user's own choice is kept.
        Bundle args = getArguments();
        // For example, newInstance(1, true) selects page 1 on the first resume; later resumes find
        // no key and keep the current page.
        if (args != null && args.containsKey(KEY_TAB)) {
            setCurrentPage(args.getInt(KEY_TAB));
            args.remove(KEY_TAB);
        }
    }

    private Bundle createPageArguments() {
        Bundle bundle = new Bundle();
        // The flag is copied only when present, so a page whose caller passed no flag finds no
        // key.
        if (getArguments() != null && getArguments().containsKey(KEY_LOAD_HOME_BUTTON)) {
            bundle.putBoolean(KEY_LOAD_HOME_BUTTON, getArguments().getBoolean(KEY_LOAD_HOME_BUTTON));
        }
        return bundle;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Page 0 needs no login, so only the prompt flag is reset here.
        if (position == 0) {
            loginPromptShown = false;
            return;
        }
        // The member counts as logged in when a stored auth cookie string exists.
        boolean loggedIn = LoginSessionManager.getInstance(getActivity()).memberData.preferences
                .getString("com.torlanix.cookie.auth", null) != null;
        if (!loggedIn && !loginPromptShown) {
            loginPromptShown = true;
            DialogFactory.buildClassLauncher(null, null, false).launch(getActivity());
        }
    }
}
