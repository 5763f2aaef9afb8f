package app.ui;

/**
 * Facebook fan page session helpers.
 */
public final class FacebookHelper {

    private FacebookHelper() {
    }

    /**
     * The fan page screen's Graph API access token; it also resolves photo URLs with that token.
     */
    public static final class TokenHolder extends FanPageContract.FanPageImageUrlResolver {

        public void setAccessToken(String token) {
            // The token is stored through the resolver, which uses it for photo URLs.
            resolve(token);
        }

        public String getAccessToken() {
            return currentToken();
        }

        /**
         * Returns the same value as getAccessToken.
         */
        public String getToken() {
            return currentToken();
        }
    }
}
