package app.ui;

import com.torlanix.data.model.memberzone.VipMemberDataRoot;

/**
 * Account hooks that a host can install in {@link AccountManager#config}: it supplies the tokens
 * and app id that login calls send, hears about member data and completed logins, and delivers
 * login events to the screens registered with it.
 */
public interface AccountConfig {
    String getToken();

    String getAppId();

    void onMemberDataReceived(VipMemberDataRoot memberData);

    void onLoginSuccess();

    /** Registers a login screen for the host's login events while it is started. */
    void register(Object screen);

    void unregister(Object screen);
}
