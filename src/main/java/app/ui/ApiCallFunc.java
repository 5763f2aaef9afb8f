package app.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

/**
 * Func1 implementation that chains the member-settings API call within
 * the Rx pipeline.
 *
 * <p>Sets {@link LoginNavigator#loginPending}, notifies the account manager
 * of the login when the navigator allows it, and then requests the member
 * settings.
 *
 * @see LoginNavigator
 */
final class ApiCallFunc implements Func1 {
    private LoginNavigator owner;

    /**
     * Creates a new func bound to the outer {@link LoginNavigator}.
     *
     * @param loginNavigator The outer navigator instance to coordinate with.
     */
    ApiCallFunc(LoginNavigator loginNavigator) {
        this.owner = loginNavigator;
    }

    @Override
    public final Object call(Object obj) {
        // Set before the notification and the request, so loginPending is already true when the
        // member-settings call is created.
        this.owner.loginPending = true;
        if (LoginNavigator.access$2300(this.owner)) {
            // The loginNavigator local is never used.
            LoginNavigator loginNavigator = this.owner;
            AccountManager accountManager = AccountManager.getInstance();
            if (accountManager.config != null) {
                accountManager.config.onLoginSuccess();
            }
        }
        // Returns an Observable, so this function is used as a flatMap step; the emitted input is
        // ignored.
        return TorlaNixApiClient.fetchEmailNotificationSetting(630);
    }
}
