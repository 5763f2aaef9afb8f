/*
 * Abstract pager fragment whose content view holds a view pager, a sliding tab strip and a coupon
 * search bar. createContentView binds the inherited viewPager and tabLayout fields and the search
 * bar, and gives the tabs the level-one style. searchBar is bound only in createContentView, so
 * that method must run before onStart and onStop. onStart sets up the bar with the activity before
 * the superclass starts. onStop releases the bar's keyboard, activity reference, event bus
 * registration and subscriptions.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

public abstract class SearchBarFragment extends ViewPagerFragment {
	private CouponKeyInView searchBar;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.base_search, container, false);

        viewPager = (ViewPager) view.findViewById(R.id.vp_list);
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.myTablayout);
        searchBar = (CouponKeyInView) view.findViewById(R.id.cki_couponkey);

        NavigationLevel.setTabStyle(tabLayout, NavigationLevel.LevelOne);

        return view;
    }

    @Override
    public void onStart() {
	    searchBar.setup(getActivity());
        super.onStart();
    }

    @Override
    public void onStop() {
        // Hides the keyboard and releases the search bar
        CouponKeyInView bar = this.searchBar;
        // The keyboard is dismissed only when the code input has focus, using that input's window
        // token.
        if (bar.codeInput.hasFocus()) {
            ((InputMethodManager) bar.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(bar.codeInput.getWindowToken(), 0);
        }
        // The bar stops holding the activity while the fragment is stopped; onStart gives it the
        // activity again through setup.
        bar.hostActivity = null;
        EventBus.getDefault().unregister(bar);
        bar.subscriptions.clear();
        super.onStop();
    }
}
