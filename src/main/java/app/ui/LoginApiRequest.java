package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

/**
 * Implementation of the {@link LoginAction} interface that performs a real
 * API request using the given member ID.
 *
 * <p>Delegates to {@link com.torlanix.retrofit.TorlaNixApiClient} to confirm
 * the verification code against the backend.
 *
 * @see LoginAction
 */
public final class LoginApiRequest implements LoginAction {
    private String memberId;

    /**
     * Creates a new login request handler for the given member ID.
     *
     * @param memberId The third-party member ID on record.
     */
    public LoginApiRequest(String memberId) {
        this.memberId = memberId;
    }

    /**
     * Confirms the verification code via the TorlaNix third-party API.
     *
     * @param vipMemberId      The VIP member ID.
     * @param unused           Not used by this implementation.
     * @param verificationCode The verification code.
     * @return An {@link rx.Observable} emitting the
     *         {@link LoginReturnCode} result from the API.
     */
    @Override
    public final Observable<LoginReturnCode> login(String vipMemberId, String unused, String verificationCode) {
        AccountManager accountManager = AccountManager.getInstance();
        // 630 is passed unchanged; the same value is used by every API call in these files.
        return TorlaNixApiClient.confirmThirdpartyMemberVerifyCode(vipMemberId, 630, this.memberId, verificationCode,
                "AndroidApp", "Mobile",
                accountManager.config != null ? accountManager.config.getToken() : null);
    }
}
