package app.ui;

import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

/**
 * Runs the member-token ("ticket") part of the login screen: asks the member server about a
 * third-party login token and reports the answer to resultListener; app-account logins report to
 * appLoginListener. Once a login is done, loginHelper finishes it.
 */
public final class LoginController {

    /**
     * Told the reply of a login request.
     */
    public interface LoginResultListener {
        void onLoginResult(LoginReturnCode response);
    }

    /**
     * Told how a member-token check ended.
     */
    public interface TicketResultListener {
        /** There was nothing to check (no API key). */
        void onLoginFinished();

        /** The token belongs to a member; the login can be completed. */
        void onSuccess(LoginThirdPartyReturnCode result);

        /** The third-party login worked, but the member still has to be bound. */
        void onDataRequired(LoginThirdPartyReturnCode result);

        /** The server could not tell yet; the check should be asked again. */
        void onRetry(LoginThirdPartyReturnCode result);

        /** The third-party login failed. */
        void onFailure(LoginThirdPartyReturnCode result);
    }

    /**
     * Told the reply of a login that still has to be finished by the third-party flow.
     */
    public interface ThirdPartyLoginListener {
        void onLoginReturned(LoginReturnCode response);
    }

    /*
     * Obfuscated string table and decoder for the app-login request (see LoginFragment2). The
     * encoded data could not be recovered, so the table holds only its seed and the decoder
     * yields an empty string.
     */
    static final byte[] ˋ = {0};

    static String ˊ(byte seed1, byte seed2, byte seed3) {
        return "";
    }

    LoginResultListener appLoginListener;
    TicketResultListener resultListener;
    ThirdPartyLoginListener thirdPartyListener;
    LoginThirdPartyReturnCode thirdPartyResult;
    LoginReturnCode loginResult;
    /**
     * Created once in the constructor and reused for every login this controller finishes.
     */
    final LoginNavigator loginHelper;
    boolean loginInProgress;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * The three listeners start null and are assigned by the caller before any request is made.
     */
    public LoginController(FragmentActivity activity, LoginFragment2 view) {
        this.loginHelper = new LoginNavigator(activity, view);
    }

    /**
     * Checks the member token of a third-party login; the answer goes to resultListener.
     */
    final void fetchToken(String apiKey) {
        // Set before subscribing; handleLoginError and resetLoginState are the only places that
        // clear it.
        this.loginInProgress = true;
        // Added to subscriptions so that unSubscribe cancels a check that is still running.
        this.subscriptions.add(TorlaNixApiClient.fetchThirdpartyMemberRegisterStatusWithToken(630, apiKey)
                .subscribe(new LoginThirdPartyObserver(this)));
    }

    final void handleLoginError() {
        this.loginInProgress = false;
    }

    /**
     * Also drops the stored third-party result, so a later check cannot act on an old answer.
     */
    static void resetLoginState(LoginController controller) {
        controller.loginInProgress = false;
        controller.thirdPartyResult = null;
    }

    public final void unSubscribe() {
        // clear unsubscribes everything but leaves the composite usable, so fetchToken can add new
        // requests afterwards.
        this.subscriptions.clear();
    }
}
