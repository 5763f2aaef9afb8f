package app.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.trace.TraceSalePage;

import java.util.ArrayList;

/**
 * What the member login flow needs from the login screen that hosts it: the Facebook token,
 * storing login results, fragment navigation, events and tracking.
 */
public interface MemberLoginCallback {
    /**
     * Login steps read the Facebook token from the host screen.
     */
    String getFacebookToken();

    /**
     * Stores the trace sale pages that come with the login results.
     */
    void setTraceSalePages(ArrayList<TraceSalePage> traceSalePages);

    String getTag();

    void onUserLoggedIn(Context context);

    void saveCellPhone(String cellPhone);

    void onVipMemberLoaded(VipMemberDataRoot root);

    void stopTracking();

    /**
     * Push adds the fragment on top of the stack; replace swaps the current one; pop removes the
     * given fragment.
     */
    void pushFragment(Fragment fragment);

    void replaceFragment(Fragment fragment);

    void popFragment(Fragment fragment);

    void postEvent(Object event);

    void updateCartCount();

    void loginFacebook();

    /**
     * Lets the login flow forward activity results it receives to the host.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void openUrl(String link);

    void trackFacebookRegister();

    void trackRegister();
}
