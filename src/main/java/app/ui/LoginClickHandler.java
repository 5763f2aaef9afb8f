/*
 * Reacts to the LoginView's six clicks on behalf of the sidebar fragment. Each handler first logs
 * an analytics event in the sidebar category, then opens a page. Some handlers swap content in
 * through the fragment's replaceFragment; others launch through DialogFactory or
 * TargetActivityNavigator. In three of the handlers the choice depends on whether
 * LoginSessionManager reports a login. Every handler ends by calling notifyActionComplete on the
 * fragment.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

final class LoginClickHandler implements LoginView.LoginViewListener {
    private SideBarFragment fragment;
    LoginClickHandler(SideBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSupportClick() {
        AnalyticsTracker.trackEventCategory(fragment.getString(R.string.ga_Sidebar), fragment.getString(R.string.ga_Login_top_support_Action));
        FragmentActivity activity = fragment.getActivity();
        DialogFactory.buildClassLauncher(null, null, false).launch(activity);
        fragment.notifyActionComplete();
    }

    @Override
    public final void onRegisterClick() {
        AnalyticsTracker.trackEventCategory(fragment.getString(R.string.ga_Sidebar), fragment.getString(R.string.ga_Login_top_login_Action));
        // a stored auth cookie means the user is logged in
        boolean isLogin = LoginSessionManager.getInstance(fragment.getActivity()).isLogin();
        if (isLogin) {
            // When logged in, ContentRedirectActivity's name goes to replaceFragment with an empty
            // bundle. When logged out, the same name goes to DialogFactory's launcher instead.
            fragment.replaceFragment(ContentRedirectActivity.class.getName(), new Bundle());
            fragment.notifyActionComplete();
        } else {
            FragmentActivity activity = fragment.getActivity();
            DialogFactory.buildClassLauncher(ContentRedirectActivity.class
                    .getName(), null, false).launch(activity);
            fragment.notifyActionComplete();
        }
    }

    @Override
    public final void onButtonClick() {
        AnalyticsTracker.trackEventCategory(fragment.getString(R.string.ga_Sidebar), fragment.getString(R.string.ga_Button_Action));
        // Unlike the other two login checks, this one passes the application instance rather than
        // the fragment's activity.
        boolean isLogin = LoginSessionManager.getInstance(ShopApplication.getInstance()).isLogin();
        // When logged out, the order list opens through DialogFactory's launcher. When logged in,
        // it is started directly through TargetActivityNavigator with an empty extras bundle.
        if (!isLogin) {
            DialogFactory.buildClassLauncher(TradesOrderListFragment.class.getName(), null, false).launch(fragment.getActivity());
        } else {
            FragmentActivity activity = fragment.getActivity();
            Bundle bundle = new Bundle();
            TargetActivityNavigator init = TargetActivityNavigator.create(TradesOrderListFragment.class);
            init.extras = bundle;
            init.launch(activity);
        }
        // Called once after either branch, where the other branching handlers call it inside each
        // branch.
        fragment.notifyActionComplete();
    }

    @Override
    public final void onCallClick() {
        AnalyticsTracker.trackEventCategory(fragment.getString(R.string.ga_Sidebar), fragment.getString(R.string.ga_call_shop_tel_Action));
        // The shop-call analytics action leads to the sale page list, swapped in with an empty
        // bundle.
        fragment.replaceFragment(SalePageListFragment.class.getName(), new Bundle());
        fragment.notifyActionComplete();
    }

    @Override
    public final void onBackClick() {
        AnalyticsTracker.trackEventCategory(fragment.getString(R.string.ga_Sidebar), fragment.getString(R.string.ga_teams_shop_service));
        fragment.replaceFragment(MessageFragment.class.getName(), new Bundle());
        fragment.notifyActionComplete();
    }

    @Override
    public final void onActionClick() {
        // Uses the same analytics action and the same login branching as onRegisterClick.
        AnalyticsTracker.trackEventCategory(fragment.getString(R.string.ga_Sidebar), fragment.getString(R.string.ga_Login_top_login_Action));
        boolean isLogin = LoginSessionManager.getInstance(fragment.getActivity()).isLogin();
        if (isLogin) {
            fragment.replaceFragment(ContentRedirectActivity.class.getName(), new Bundle());
            fragment.notifyActionComplete();
        } else {
            FragmentActivity activity = fragment.getActivity();
            DialogFactory.buildClassLauncher(ContentRedirectActivity.class.getName(), null, false).launch(activity);
            fragment.notifyActionComplete();
        }
    }
}
