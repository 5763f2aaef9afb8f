package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Routes each header click from LoginView to a navigation target, logging an analytics event under
 * the sidebar category first. Every branch ends with the same access$4900 call on the fragment.
 */
final class LoginClickHandler implements LoginView.LoginViewListener {
    private ProductListFragment fragment;
    LoginClickHandler(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSupportClick() {
        AnalyticsTracker.trackEventCategory(fragment.getString(R.string.ga_Sidebar), fragment.getString(R.string.ga_Login_top_support_Action));
        FragmentActivity activity = fragment.getActivity();
        // Null target and arguments: the envelope is launched with no page to continue to
        // afterwards.
        DialogFactory.buildNetworkEnvelope(null, null, false).launch(activity);
        ProductListFragment.access$4900(fragment);
    }

    @Override
    public final void onRegisterClick() {
        AnalyticsTracker.trackEventCategory(fragment.getString(R.string.ga_Sidebar), fragment.getString(R.string.ga_Login_top_login_Action));
        // a stored auth cookie means the user is logged in
        boolean isLogin = PreferenceHolder.getInstance(fragment.getActivity()).store.prefs.getString("com.torlanix.cookie.auth", null) != null;
        // Logged in goes straight to the page; otherwise the envelope is launched with that page's
        // class name as the target to continue to.
        if (isLogin) {
            fragment.replaceFragment(ContentRedirectActivity.class.getName(), new Bundle());
            ProductListFragment.access$4900(fragment);
        } else {
            FragmentActivity activity = fragment.getActivity();
            DialogFactory.buildNetworkEnvelope(ContentRedirectActivity.class
                    .getName(), null, false).launch(activity);
            ProductListFragment.access$4900(fragment);
        }
    }

    @Override
    public final void onButtonClick() {
        AnalyticsTracker.trackEventCategory(fragment.getString(R.string.ga_Sidebar), fragment.getString(R.string.ga_Button_Action));
        // Unlike the other handlers, this reads preferences through the application context, so it
        // does not need the fragment to be attached to an activity.
        boolean isLogin = PreferenceHolder.getInstance(ShopApplication.getInstance()).store.prefs.getString("com.torlanix.cookie.auth", null) != null;
        if (!isLogin) {
            DialogFactory.buildNetworkEnvelope(ButtonTargetPage.class.getName(), null, false).launch(fragment.getActivity());
        } else {
            FragmentActivity activity = fragment.getActivity();
            Bundle bundle = new Bundle();
            TargetActivityNavigator init = TargetActivityNavigator.create(ButtonTargetPage.class);
            init.extras = bundle;
            init.launch(activity);
        }
        // Runs after both branches, so it happens whether or not the user is logged in.
        ProductListFragment.access$4900(fragment);
    }

    @Override
    public final void onCallClick() {
        AnalyticsTracker.trackEventCategory(fragment.getString(R.string.ga_Sidebar), fragment.getString(R.string.ga_call_shop_tel_Action));
        fragment.replaceFragment(BadgeFragment.class.getName(), new Bundle());
        ProductListFragment.access$4900(fragment);
    }

    @Override
    public final void onBackClick() {
        AnalyticsTracker.trackEventCategory(fragment.getString(R.string.ga_Sidebar), fragment.getString(R.string.ga_teams_shop_service));
        fragment.replaceFragment(MessageFragment.class.getName(), new Bundle());
        ProductListFragment.access$4900(fragment);
    }

    @Override
    public final void onActionClick() {
        // Logs the same action label as onRegisterClick and follows the same two branches.
        AnalyticsTracker.trackEventCategory(fragment.getString(R.string.ga_Sidebar), fragment.getString(R.string.ga_Login_top_login_Action));
        boolean isLogin = PreferenceHolder.getInstance(fragment.getActivity()).store.prefs.getString("com.torlanix.cookie.auth", null) != null;
        if (isLogin) {
            fragment.replaceFragment(ContentRedirectActivity.class.getName(), new Bundle());
            ProductListFragment.access$4900(fragment);
        } else {
            FragmentActivity activity = fragment.getActivity();
            DialogFactory.buildNetworkEnvelope(ContentRedirectActivity.class.getName(), null, false).launch(activity);
            ProductListFragment.access$4900(fragment);
        }
    }
}
