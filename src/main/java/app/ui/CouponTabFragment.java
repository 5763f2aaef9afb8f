/*
 * Builds the coupon screen as a two-page pager whose pages both use CouponListPresenter, one for
 * all coupons and one for the member's own. Selecting the second page without a stored auth cookie
 * launches a login prompt once, until the user goes back to the first page. The prompt flag
 * survives recreation through the saved state, and a one-shot default-tab argument picks the page
 * on resume.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuInflater;

public class CouponTabFragment extends ViewPagerTabFragment {

    /**
     * Set once the login prompt has been launched for page 1 and cleared when page 0 is selected,
     * so a later return to page 1 can prompt again.
     */
    private boolean loginPromptShown = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isAdded()) {
            ActionBarHelper.setCustomTitle(activity.getString(R.string.coupon_list_title), activity);
        }
        // Page order is significant: index 0 is the all list and index 1 the mine list, which
        // onPageSelected relies on.
        this.pagerAdapter.pages.add(new TabbedActivity.TabPagerAdapter.TabInfo(CouponListPresenter.class, createTabArguments("com.torlanix.coupon.allList"), getString(R.string.coupon_array_all)));
        this.pagerAdapter.notifyDataSetChanged();
        this.pagerAdapter.pages.add(new TabbedActivity.TabPagerAdapter.TabInfo(CouponListPresenter.class, createTabArguments("com.torlanix.coupon.myList"), getString(R.string.coupon_array_mine)));
        this.pagerAdapter.notifyDataSetChanged();
        refreshTabs();

        if (savedInstanceState != null) {
            loginPromptShown = savedInstanceState.getBoolean("com.torlanix.coupon.coupontab.isshow");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean("com.torlanix.coupon.coupontab.isshow", loginPromptShown);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuModel.onUpdate(false, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsTracker.setScreenName2(getString(R.string.ga_coupon_screen));
        AnalyticsTracker.sendScreenView();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getArguments() != null && getArguments().containsKey("com.torlanix.coupon.defaultTab")) {
            setCurrentPage(getArguments().getInt("com.torlanix.coupon.defaultTab"));
            // Removing the key makes the default tab apply only on the first resume, so later
            // resumes keep the page the user picked.
            getArguments().remove("com.torlanix.coupon.defaultTab");
        }
    }

    /**
     * Each tab gets its list type, the home-button flag copied from this fragment's arguments when
     * present, and a fixed shop id.
     */
    private Bundle createTabArguments(String id) {
        Bundle bundle = new Bundle();
        bundle.putString(CouponListPresenter.KEY_COUPON_LIST_TYPE, id);
        if (getArguments() != null && getArguments().containsKey("com.torlanix.extra.loadHomeBtn")) {
            bundle.putBoolean("com.torlanix.extra.loadHomeBtn",
                    getArguments().getBoolean("com.torlanix.extra.loadHomeBtn"));
        }
        bundle.putInt("com.torlanix.coupon.shopid", 630);
        return bundle;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        if (position == 0) {
            loginPromptShown = false;
            return;
        }

        if (position == 1) {
            // A missing auth cookie counts as logged out; only then, and only if no prompt has
            // been shown yet, is the login launcher started.
            String authToken = LoginSessionManager.getInstance(getActivity()).memberData.preferences.getString("com.torlanix.cookie.auth", null);
            if (authToken == null) {
                if (!loginPromptShown) {
                    loginPromptShown = true;
                    FragmentActivity activity = getActivity();
                    DialogFactory.buildClassLauncher(null, null, false).launch(activity);
                }
            }
        }
    }
}
