package app.ui;

/**
 * Pieces the fan page screens share.
 */
public final class FanPageContract {

    private FanPageContract() {
    }

    /**
     * Builds Graph API picture URLs for photo posts, using the access token it was given.
     */
    public static class FanPageImageUrlResolver {
        private String token;

        /** Stores the access token used for later picture URLs. */
        public void resolve(String token) {
            this.token = token;
        }

        String currentToken() {
            return token;
        }

        /** Picture URL of a photo object; without a token the URL carries no access_token. */
        public String resolveUrl(String objectId) {
            String url = "https://graph.facebook.com/" + objectId + "/picture?type=normal";
            if (token != null && !token.isEmpty()) {
                url += "&access_token=" + token;
            }
            return url;
        }
    }
}
