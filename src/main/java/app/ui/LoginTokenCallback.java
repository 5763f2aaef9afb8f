package app.ui;

/**
 * Logs in with a token that the phone verification produced.
 */
public interface LoginTokenCallback {
    /**
     * Called with the token the phone verification returned; whether it is accepted is up to the
     * implementation.
     */
    void loginWithToken(String token);
}
