package app.ui;

import android.content.Intent;

import com.torlanix.data.model.memberzone.VipMemberDataRoot;

/**
 * Account hooks that a host can install in {@link AccountManager#config}: it supplies the tokens
 * and app id that login calls send, hears about member data and completed logins, and delivers
 * login events to the screens registered with it.
 */
public interface AccountConfig {
    /**
     * Read by the login calls that send it; the host supplies the value current at each call.
     */
    String getToken();

    String getAppId();

    void onMemberDataReceived(VipMemberDataRoot memberData);

    void onLoginSuccess();

    /** Registers a login screen for the host's login events while it is started. */
    void register(Object screen);

    /**
     * Counterpart of register; it ends the delivery of login events to that screen.
     */
    void unregister(Object screen);

    /** The login screen's activity result, for the host's own login SDKs. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** A login event the login screen received. */
    void onLoginEvent(Object event);

    /** The login screen is gone; the host releases what it kept for it. */
    void onDestroy();
}
