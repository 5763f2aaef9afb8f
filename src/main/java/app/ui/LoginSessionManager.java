/*
 * Process-wide session holder: getInstance builds one manager from the application context and
 * returns it to every later caller. Login state is the presence of an auth cookie in FeatureFlags'
 * preferences. logout removes member, card, user, cart, favorite, cookie, phone and member-zone
 * data from their separate stores, signs out of the Facebook SDK, deletes the saved member card
 * image and rebuilds the app's user agent. The preferences, VIP, cookie and cart stores are opened
 * once in the constructor and reused on each logout.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.login.LoginManager;

import java.io.File;

/**
 * manage sessions and store them in proper stores
 */
public final class LoginSessionManager
{
    private static LoginSessionManager instance;
    private final SharedPreferences preferences;
    public final FeatureFlags memberData;
    private FacebookPrefs cookieStore;

    private CartCountStore.CartCountPreferences cartStore;
    private VipMemberPreferences cacheStore;

    /**
     * synchronized so concurrent first calls still create one instance; keeping the application
     * context means the singleton holds no activity.
     */
    public static synchronized LoginSessionManager getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new LoginSessionManager(context.getApplicationContext());
        }

        return instance;
    }

    private LoginSessionManager(Context appContext)
    {
        this.preferences = appContext.getSharedPreferences("com.torlanix.shared.preference", 0);
        this.memberData = FeatureFlags.getInstance(appContext);
        this.cookieStore = new FacebookPrefs(appContext);
        this.cartStore = new CartCountStore.CartCountPreferences(appContext);
        this.cacheStore = new VipMemberPreferences(appContext);
    }

    /**
     * True while an auth cookie is stored.
     */
    public final boolean isLogin()
    {
        return this.memberData.preferences.getString("com.torlanix.cookie.auth", null) != null;
    }

    /**
     * Log out and clear the stored member data.
     */
    public final void logout()
    {
        SharedPreferences.Editor vipEditor = this.cacheStore.preferences.edit();
        vipEditor.remove("com.login.member.typedef");
        vipEditor.remove("com.login.member.fullname");
        vipEditor.remove("com.login.member.gender");
        vipEditor.remove("com.login.member.barcode");
        vipEditor.remove("com.login.member.barcodetype");
        // apply writes in the background; the cart and cookie stores below use commit, which
        // writes before returning.
        vipEditor.apply();


        MemberPreferences memberPreferences = new MemberPreferences();
        // A MemberPreferences without preferences gets the app's shared preference file opened
        // here before editing.
        if(memberPreferences.preferences == null)
        {
            memberPreferences.preferences = ShopApplication.getInstance()
                    .getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor cardEditor = memberPreferences.preferences.edit();
        cardEditor.remove("com.login.member.member.cardid");
        cardEditor.apply();

        /**
         * remove the userName & userImage
         */
        SharedPreferences.Editor userEditor = this.preferences.edit();
        userEditor.remove("com.torlanix.user.name");
        userEditor.remove("com.torlanix.user.pic");
        userEditor.apply();

        /**
         * clear the shopping cart count
         */
        CartCountStore.CartCountPreferences cartPreferences = this.cartStore;
        // Edits only when a count is stored, so there is no write when the cart count is already
        // absent.
        if (cartPreferences.sharedPreferences.contains("shoppingCart.count"))
        {
            SharedPreferences.Editor cartEditor = cartPreferences.sharedPreferences.edit();
            cartEditor.remove("shoppingCart.count");
            cartEditor.commit();
        }

        // Favorites are wiped by clearing the whole favorite store.
        new FavoriteSalePageStore(ShopApplication.getInstance()).prefs.edit().clear().apply();

        /**
         * 清除 auth cookie in sharedPreferences
         */
        this.memberData.preferences.edit().remove("com.torlanix.cookie.auth").apply();

        /**
         * 清除 cookies
         */
        CookieHelper.clearCookies(ShopApplication.getInstance());

        SharedPreferences.Editor cookieEditor = this.cookieStore.prefs.edit();
        cookieEditor.clear();
        cookieEditor.commit();

        // Removes the stored cell phone from the second session store.
        LoginSessionManager2.getInstance().preferences.edit().remove("torlaNixCellPhone").apply();

        SharedInstance sharedInstance = SharedInstance.getInstance();
        // Skipped when no repository is set.
        if (sharedInstance.repository != null)
        {
            sharedInstance.repository.onShow();
        }

        /**
         * 清除 Facebook SDK singleton session info
         */
        LoginManager.getInstance().logOut();

        MemberZoneStore store = new MemberZoneStore();
        ShopApplication.getInstance()
                .getSharedPreferences("com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata",
                        Context.MODE_PRIVATE).edit().clear().apply();
        // The member card image sits in the app's private imageDir; delete returns false without
        // throwing when the file is absent.
        File imageDir = ShopApplication.getInstance().getDir("imageDir", 0);
        File imgFile = new File(imageDir, "membercard.png");
        imgFile.delete();

        /**
         * 重設 userAgent
         */
        ShopApplication application = ShopApplication.getApplication();
        // Rebuilt after the cookies are cleared so requests no longer carry member details.
        application.userAgent = CookieHelper.buildCookieHeader(application);
    }
}
