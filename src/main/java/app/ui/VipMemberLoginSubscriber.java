package app.ui;

import android.widget.Toast;

import com.torlanix.data.model.memberzone.VipMemberDataRoot;

/**
 * RxJava subscriber for the VIP member data response.
 *
 * <p>Shows a toast unless the return code is API0001, passes the member data
 * to {@link AccountManager}, marks the login as complete and, when the
 * navigator allows it, notifies the account manager of the login.
 */
final class VipMemberLoginSubscriber extends BaseSubscriber {
    private LoginNavigator owner;

    /**
     * Creates a new subscriber bound to the outer {@link LoginNavigator}.
     *
     * @param navigator The outer navigator instance.
     */
    VipMemberLoginSubscriber(LoginNavigator navigator) {
        this.owner = navigator;
    }

    @Override
    public final void onNext(Object obj) {
        // The cast assumes the stream emits VipMemberDataRoot; any other type throws
        // ClassCastException.
        VipMemberDataRoot vipMemberDataRoot = (VipMemberDataRoot) obj;
        // A null return code throws NullPointerException here, before any member data is stored.
        if (!vipMemberDataRoot.getReturnCode().equals(ApiCode.API0001.toString())) {
            Toast.makeText(this.owner.activity.getApplicationContext(), "\u767b\u5165\u6210\u529f", Toast.LENGTH_SHORT).show();
        }
        AccountManager accountManager = AccountManager.getInstance();
        if (accountManager.config != null) {
            accountManager.config.onMemberDataReceived(vipMemberDataRoot);
        }
        // Set before the login-success notification, so listeners reached from onLoginSuccess
        // already see loginComplete as true.
        this.owner.loginComplete = true;
        // The loginNavigator local below is never used.
        if (LoginNavigator.access$2300(this.owner)) {
            LoginNavigator loginNavigator = this.owner;
            AccountManager accountManager2 = AccountManager.getInstance();
            if (accountManager2.config != null) {
                accountManager2.config.onLoginSuccess();
            }
        }
    }
}
