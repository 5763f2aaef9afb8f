/*
 * Implements the login screen's callbacks by delegating to the login fragment's collaborators: its
 * Facebook login tracker, presenter, session, VIP member store and cart helper. After a login it
 * shows a toast, updates login state, posts an event and, when a Facebook profile exists, stores
 * the profile's id, name and picture URL. After VIP data loads it stores the member's name, card,
 * code, type, gender and barcode details, then posts a badge event. Fragment navigation and events
 * go through the EventHandler singleton.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.facebook.Profile;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.trace.TraceSalePage;
import com.torlanix.event.SideBarMemberZoneBadgeEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

public final class MemberLoginHandler implements MemberLoginCallback
{
    private static int counter = 1;
    /**
     * Byte table read by decode, where each entry used is added to a running value to give the
     * next output byte.
     */
    private static final byte[] ENCODED = {86, 67, -111, 35, -4, 4, 0, -4, 2};

    private LoginFragment loginFragment;

    MemberLoginHandler(LoginFragment fragment)
    {
        this.loginFragment = fragment;
    }

    @Override
    public final String getFacebookToken()
    {
        return this.loginFragment.loginTracker.getAccessToken();
    }

    @Override
    public final void setTraceSalePages(ArrayList<TraceSalePage> traceSalePages)
    {
        this.loginFragment.presenter.setTraceSalePages(traceSalePages);
    }

    @Override
    public final String getTag()
    {
        // The same table entry feeds all three decode arguments. The result is interned, so
        // repeated calls return the same String instance.
        byte b = ENCODED[6];
        return decode(b, b, b).intern();
    }

    @Override
    public final void onUserLoggedIn(Context context)
    {
        LoginSessionManager2 memberTracker = this.loginFragment.memberTracker;
        Toast.makeText(context.getApplicationContext(), "\u767b\u5165\u6210\u529f", Toast.LENGTH_LONG).show();
        LoginStateManager.onLoggedIn(context);
        // Posts a plain String as the event, so subscribers must accept a String to receive it.
        EventBus.getDefault().post("onUserLoggedIn");
        PreferenceHolder profileStore = memberTracker.preferenceStore;
        Profile profile = FacebookLoginManager.getCurrentProfile();
        // Without a current Facebook profile, login still completes but no name or picture is
        // stored.
        if (profile != null)
        {
            FacebookPrefs userPreferences = new FacebookPrefs(ShopApplication.getInstance());
            // The id and the name are committed in two separate edits. The display name and
            // picture URL then go into the session's own preferences in a third edit.
            SharedPreferences.Editor idEditor = userPreferences.prefs.edit();
            idEditor.putString("id", profile.getId());
            idEditor.commit();
            SharedPreferences.Editor nameEditor = userPreferences.prefs.edit();
            nameEditor.putString("name", profile.getName());
            nameEditor.commit();

            String userName = profile.getName();
            // The small picture URL is built from the profile id.
            String pictureUrl = String.format("https://graph.facebook.com/v2.6/%s/picture?type=small", profile.getId());
            SharedPreferences.Editor profileEditor = profileStore.preferences.edit();
            profileEditor.putString("com.torlanix.user.name", userName);
            profileEditor.putString("com.torlanix.user.pic", pictureUrl);
            profileEditor.commit();
        }
    }

    @Override
    public final void saveCellPhone(String cellPhone)
    {
        // apply writes asynchronously, unlike the synchronous commits used after login.
        LoginSessionManager2.getInstance().preferences.edit().putString("torlaNixCellPhone", cellPhone).apply();
    }

    @Override
    public final void onVipMemberLoaded(VipMemberDataRoot root)
    {
        VipMemberPreferences vipMemberHelper = this.loginFragment.vipMemberHelper;
        vipMemberHelper.saveMemberName(root);
        MemberPreferences memberPreferences = new MemberPreferences();
        // Assumes the datum and its member card are present; if either is missing, a
        // NullPointerException is thrown here.
        memberPreferences.setCardId(root.getDatum().getVipShopMemberCard().getId());
        memberPreferences.putString("com.login.member.member.code", root.getDatum().getMemberCode());
        AnalyticsTracker.updateMemberInfo(ShopApplication.getApplication());
        // Member type and gender are stored only when the VIP member and its status type are
        // present; otherwise any earlier saved values stay.
        if (root.getDatum().getVipMember() != null && root.getDatum().getVipMember().getStatusTypeDef() != null)
        {
            vipMemberHelper.saveMemberType(root);
            long gender = root.getDatum().getVipMemberInfo().getGender();
            SharedPreferences.Editor editor = vipMemberHelper.preferences.edit();
            editor.putLong("com.login.member.gender", gender);
            editor.apply();
        }
        vipMemberHelper.saveBarcode(root.getDatum().getVipShopMemberCard());
        vipMemberHelper.saveBarcodeType(root.getDatum().getVipShopMemberCard());
        // Posted last, after every member field has been stored.
        EventBus.getDefault().post(new SideBarMemberZoneBadgeEvent());
    }

    @Override
    public final void stopTracking()
    {
        FacebookLoginManager loginTracker = this.loginFragment.loginTracker;
        // The profile tracker may be null, while the token tracker is used without a check.
        loginTracker.tokenTracker.stopTracking();
        if (loginTracker.profileTracker != null)
        {
            loginTracker.profileTracker.stopTracking();
        }
    }

    @Override
    public final void pushFragment(Fragment fragment)
    {
        // pushFragment and replaceFragment make the same call and differ only in the boolean:
        // false here, true there.
        EventHandler.getInstance().showFragment(fragment, false, 0);
    }

    @Override
    public final void replaceFragment(Fragment fragment)
    {
        EventHandler.getInstance().showFragment(fragment, true, 0);
    }

    @Override
    public final void popFragment(Fragment fragment)
    {
        EventHandler.getInstance().removeFragment(fragment);
    }
    
    @Override
    public final void postEvent(Object obj)
    {
        EventHandler.getInstance().sendEvent(obj);
    }
    
    @Override
    public final void updateCartCount()
    {
        CartCountStore cartHelper = this.loginFragment.cartHelper;
        LoginContentListener listener = new LoginContentListener(this);
        // Fetches the cart item count for the configured shop. The subscriber receives both the
        // cart helper and a listener bound back to this handler.
        TorlaNixApiClient.fetchShoppingCartItemCount(ShopApplication.getServerConfig().shopId)
                .subscribe(new ShoppingCartSubscriber(cartHelper, listener));
    }

    @Override
    public final void loginFacebook()
    {
        this.loginFragment.loginTracker.logIn(this.loginFragment);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only results for the Facebook login request reach the singleton's callback: success on
        // RESULT_OK, error for any other result code, including a cancelled login.
        if (this.loginFragment.loginTracker.getRequestCode() == requestCode)
        {
            if (Activity.RESULT_OK == resultCode)
            {
                AppSingleton singleton = AppSingleton.getInstance();
                if (singleton.callbackInterface != null)
                {
                    singleton.callbackInterface.onLoginSuccess();
                }
            }
            else
            {
                AppSingleton singleton = AppSingleton.getInstance();
                if (singleton.callbackInterface != null)
                {
                    singleton.callbackInterface.onLoginError();
                }
            }
        }
        // Every result, whatever its request code, is still passed on to the Facebook callback
        // manager.
        this.loginFragment.loginTracker.callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void openUrl(String link)
    {
        Bundle extras = new Bundle();
        extras.putString("com.torlanix.extra.url", link);
        // Opens the link in the web page activity, with the URL passed under the extra key.
        TargetActivityNavigator launcher = TargetActivityNavigator.create(WebPageActivity.class);
        launcher.extras = extras;
        launcher.launch(this.loginFragment);
    }

    @Override
    public final void trackFacebookRegister()
    {
        AnalyticsTracker.trackFacebookRegistration(this.loginFragment);
    }

    @Override
    public final void trackRegister()
    {
        AnalyticsTracker.trackRegistration(this.loginFragment);
    }

    // Rebuilds a string from the running sums of ENCODED
    private static String decode(int offset, byte lengthSeed, byte startSeed)
    {
        // Output length is three times the length seed plus six, and the first byte is twice the
        // start seed plus 50. Each later byte adds the next table entry to the running value, and
        // index is advanced before each read.
        int length = lengthSeed * 3 + 6;
        int index = 3 - offset * 3;
        byte[] data = ENCODED;
        int position = -1;
        int value = startSeed * 2 + 50;
        byte[] result = new byte[length];
        int last = length - 1;
        while (true)
        {
            position++;
            index++;
            result[position] = (byte) value;
            if (position == last)
            {
                // Uses the String constructor that takes a high byte: each byte becomes one char
                // with high byte 0, so every char falls in 0 to 255.
                return new String(result, 0);
            }
            byte delta = data[index];
            int next = counter + 81;
            int parity = next % 2;
            value += delta;
        }
    }
}
