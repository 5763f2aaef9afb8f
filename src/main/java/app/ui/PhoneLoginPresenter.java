/*
 * Drives phone-number login for a view. Each request shows loading, calls the login API and hands
 * the reply to a subscriber that updates the view. submitPhone checks the number, then either
 * passes a prompt to the view's onLoginResult or requests a code directly, depending on flags in a
 * shared instance. All subscriptions go into one composite, so unSubscribe can drop pending
 * replies.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import java.util.regex.Pattern;

import rx.subscriptions.CompositeSubscription;

public final class PhoneLoginPresenter implements StringResultCallback2 {
    /**
     * Shared by every request; clear() unsubscribes them all while keeping the composite usable
     * for later requests.
     */
    public CompositeSubscription subscriptions;
    LoginApi repository;
    LoginNavigator loginHelper;
    LoginView2 view;
    private Context context;
    public PhoneLoginPresenter(FragmentActivity context, LoginView2 view, LoginApi repository) {
        this.subscriptions = new CompositeSubscription();
        this.context = context;
        this.view = view;
        this.repository = repository;
        this.loginHelper = new LoginNavigator(context, view);
    }

    @Override
    public final void onResult(String text) {
        this.view.showLoading();
        // 630 is sent when a template is configured and -1 otherwise; each request below repeats
        // this rule. The reply goes to RegisterSubscriber3.
        this.subscriptions.add(this.repository.login(text, AppSettings.getInstance().template != null ? 630 : -1).subscribe(new RegisterSubscriber3(this)));
    }

    public final void requestVoiceCode(String text) {
        this.view.showLoading();
        // Same API call as requestSmsCode, but the reply goes to LoginResultObserver.
        this.subscriptions.add(this.repository.loginWithCode(text, AppSettings.getInstance().template != null ? 630 : -1).subscribe(new LoginResultObserver(this)));
    }

    public final void submitPhone(String text) {
        this.view.showLoading();
        boolean testPhone;
        // Null is tested first, so the regex never sees it.
        if (text == null || "".equals(text.trim())) {
            testPhone = true;
        } else {
            testPhone = false;
        }
        // matches() needs the whole text to fit, so 0912345678 passes while 912345678, or
        // 0912345678 with a trailing space, fails.
        if (testPhone || !Pattern.compile("09\\d{8}").matcher(text).matches()) {
            this.view.hideLoading();
            this.view.showMessage("請使用台灣地區手機號碼\n例如\ufe550912345678");
        } else {
            SharedInstance voiceInstance = SharedInstance.getInstance();
            boolean voiceVerify;
            if (voiceInstance.repository != null) {
                voiceVerify = voiceInstance.repository.isVisible();
            } else {
                voiceVerify = false;
            }
            if (voiceVerify) {
                // Passes this presenter as the string-result callback the view may call back with.
                this.view.onLoginResult("我們將發送簡訊驗證碼給您", this);
            } else {
                SharedInstance smsInstance = SharedInstance.getInstance();
                // With neither voice nor SMS enabled, nothing is requested and the loading
                // indicator shown above is hidden again.
                if (smsInstance.repository != null ? smsInstance.repository.isEnabled() : false) {
                    this.requestSmsCode(text);
                } else {
                    this.view.hideLoading();
                }
            }
        }
    }

    public final void unSubscribe() {
        this.subscriptions.clear();
    }

    private void requestSmsCode(String text) {
        // Calls showLoading a second time after submitPhone's call; the reply goes to
        // LoginSubscriber.
        this.view.showLoading();
        this.subscriptions.add(this.repository.loginWithCode(text, AppSettings.getInstance().template != null ? 630 : -1).subscribe(new LoginSubscriber(this)));
    }
}
