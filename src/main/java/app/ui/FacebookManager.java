/*
 * Wraps Facebook SDK login. The constructor creates a callback manager, registers a
 * ProfileLoginCallback with the login manager for login results, and starts an access-token
 * tracker. Static helpers start a login and read the current token, profile and login request
 * code. The SDK delivers login results through the callback manager, so activity results carrying
 * that request code must be passed to it.
 */
package app.ui;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;

import java.util.Arrays;
import java.util.List;

public final class FacebookManager
{
    public CallbackManager callbackManager;
    public ProfileTracker profileTracker;
    /**
     * Receives login events from the registered callbacks; ProfileChangeTracker reports a logout
     * here when the profile becomes null.
     */
    public FacebookLoginCallback callback;
    public AccessTokenChangeTracker tokenTracker;
    /**
     * Filled once in the static block below with the public profile, friends and email
     * permissions.
     */
    private static List<String> readPermissions;

    public FacebookManager() {
        this.callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(this.callbackManager, new ProfileLoginCallback(this));

        this.tokenTracker = new AccessTokenChangeTracker(this);
    }

    public static void logIn(LoginFragment loginFragment)
    {
        // Logging out first clears any existing session, so each call starts a fresh login.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(loginFragment, readPermissions);
    }

    public static boolean isLoggedIn()
    {
        final AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();
        if (currentAccessToken == null) {
            return false;
        }
        return !"".equals(currentAccessToken);
    }

    public static String getAccessToken()
    {
        final AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();
        if (currentAccessToken != null) {
            return currentAccessToken.getToken();
        }
        // An empty string rather than null when there is no current token.
        return "";
    }

    public static Profile getProfile()
    {
        return Profile.getCurrentProfile();
    }

    /**
     * Request code the SDK uses for its login activity result, for matching in onActivityResult.
     */
    public static int getRequestCode()
    {
        return CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
    }

    static {
        FacebookManager.readPermissions = Arrays.asList("public_profile", "user_friends", "email");
    }

    public interface FacebookLoginCallback
    {
        void onLoginSuccess();

        void onLoginCancel();

        void onLoginError();

        void onLogout();
    }
}
