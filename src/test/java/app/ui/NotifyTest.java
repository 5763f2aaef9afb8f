/*
 * Robolectric tests for three notification paths against a local ShopServer. The first is push
 * payloads that DefaultLinkResolver and the app's start flow turn into screens. The second is the
 * settings screens, which sync switches kept in SharedPreferences with the server. The third is
 * geofences built by GeofenceService, whose transitions GeofenceTransitionService turns into
 * posted notifications. Push payloads are query strings whose "o" key names a target type and "c"
 * its value. Settings tests flip a preference locally, trigger a sync, and read back what the
 * server returns, using settle() to let background calls finish. Geofence tests read stored models
 * from the local database, rebuild geofences from them, and hand marshalled transitions to the
 * transition service.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.google.android.gms.location.Geofence;
import com.google.gson.JsonObject;
import com.torlanix.R;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.o2o.O2OLBSGeoModel;
import com.torlanix.event.GCMRegEvent;
import com.torlanix.o2oshop.geofence.O2ORefreshGeofencesReceiver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 30-32: a tapped push notification, the notification settings, and geofence notifications. */
@RunWith(RobolectricTestRunner.class)
public class NotifyTest {

    /**
     * Started once for the class; the LBS test edits its shop settings and sets them back.
     */
    private static ShopServer server;

    @BeforeClass
    public static void startShopServer() {
        server = ShopServer.start();
    }

    /** The app started from a tapped push whose payload is the query ("o=p&c=1001"). */
    private static List<Activity> tapPush(String payload) throws Exception {
        // Wraps the payload as the query of a push URI and runs the app's start from the resulting
        // notification intent, returning the screens it opened in order.
        return AppStart.follow(AppStart.notificationIntent(Uri.parse("http://push/?" + payload)), 4, 3000);
    }

    private static Navigator resolve(String type, String value) {
        // Builds the extras a push carries under "o" and "c", so that resolution can be checked
        // without starting any screen.
        Bundle extras = new Bundle();
        extras.putString("o", type);
        extras.putString("c", value);
        // Returns the navigator for the target type, or null for a type it does not know, as the
        // unknown-type test shows.
        return new DefaultLinkResolver().forNotification(CouponHelper.toNotifyMessage(extras));
    }

    @Test
    public void pushOpensTheProductItNames() throws Exception {
        List<Activity> screens = tapPush("o=p&c=1001&r=push01");

        Activity page = StartTest.last(screens);
        assertEquals(SalePageActivity.class, page.getClass());
        assertTrue(StartTest.shownOnce(page, "Blue cup"), StartTest.shown(page).contains("Blue cup"));
        // The push passes through the content holder, which is the second screen, before reaching
        // the product page.
        assertEquals(ContentHolderActivity.class, screens.get(1).getClass());
    }

    @Test
    public void pushOpensACategoryAnArticleAndTheRanking() throws Exception {
        // Each push starts the app anew from its own notification intent.
        Activity category = StartTest.last(tapPush("o=c&c=20"));
        assertTrue(StartTest.shown(category), StartTest.shownOnce(category, "Bags").contains("Bags"));

        Activity article = StartTest.last(tapPush("o=art&c=501"));
        assertTrue(StartTest.shown(article), StartTest.shownOnce(article, "Seasoning an iron pan").contains("Seasoning an iron pan"));

        Activity ranking = StartTest.last(tapPush("o=hsr"));
        // Waits for an item from the list, then checks that the ranking's title is shown.
        assertTrue(StartTest.shown(ranking), StartTest.shownOnce(ranking, "Iron pan").contains("Hot sale ranking"));
    }

    @Test
    public void pushOpensTheHomeAndAWebPage() throws Exception {
        List<Activity> screens = tapPush("o=s");
        Activity home = StartTest.last(screens);
        assertEquals(HomeActivity.class, home.getClass());
        assertTrue(StartTest.shownOnce(home, "Blue cup").contains("Blue cup"));

        // The web page is shown in the content holder (Robolectric's WebView can't restore a
        // fresh page's state, so the screen is checked as it is asked for).
        resolve("b", "abc12").launch(home);
        Intent web = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContentHolderActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(WebViewFragment.class.getName(), web.getStringExtra("com.torlanix.extra.targetName"));
        // The short code from the payload becomes the URL handed to the web view fragment.
        assertEquals("https://goo.gl/abc12", web.getBundleExtra("com.torlanix.extra.targetArguments").getString("com.torlanix.extra.url"));
    }

    @Test
    public void pushTargetsOfOtherAreasResolveToTheirScreens() {
        // Each of these types resolves to a TargetActivityNavigator naming its fragment or
        // presenter, while "s" gives an ActivityNavigator for the home screen. The list targets
        // need no value.
        assertEquals(CouponDetailFragment.class, ((TargetActivityNavigator) resolve("pon", "301")).targetClass);
        assertEquals(CouponTabFragment.class, ((TargetActivityNavigator) resolve("pnl", "")).targetClass);
        assertEquals(LocationPresenter.class, ((TargetActivityNavigator) resolve("loc", "")).targetClass);
        assertEquals(PromotionListFragment.class, ((TargetActivityNavigator) resolve("pml", "")).targetClass);
        assertEquals(HomeActivity.class, ((ActivityNavigator) resolve("s", "")).activityClass);
    }

    @Test
    public void pushOfAnUnknownTargetTypeOpensNothing() throws Exception {
        List<Activity> screens = tapPush("o=zzz&c=1");

        // The holder still opens but its container holds no fragment.
        assertEquals(ContentHolderActivity.class, StartTest.last(screens).getClass());
        assertNull(((FragmentActivity) StartTest.last(screens)).getSupportFragmentManager().findFragmentById(R.id.container));
        assertNull(resolve("zzz", "1"));
    }

    /** Lets the app's calls to the stand-in finish, and their answers reach the screen. */
    private static void settle() throws InterruptedException {
        // Fifteen rounds of 100 ms on both the looper and the real clock, about 1.5 seconds. This
        // is a fixed wait rather than a polled condition.
        for (int i = 0; i < 15; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    @Test
    public void settingsShowTheDevicesChoicesAndUploadAChange() throws Exception {
        FragmentActivity home = (FragmentActivity) StartTest.last(StartTest.start(null));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        StartTest.idle();
        // The side bar's entry is found by the text of the same string resource the app uses.
        StartTest.tap(home.findViewById(R.id.side_bar_recyclerview), home.getString(R.string.side_menu_category_title_fb));
        StartTest.shownOnce(home, "優惠活動通知");
        settle();
        SharedPreferences prefs = EmailNotifyPrefs.forContext(home).preferences;
        // The first start uploaded every push switch on.
        assertTrue(prefs.getBoolean("pref_promotion", false));

        // Tapping the switch turns it off and uploads the change.
        StartTest.tap(home.findViewById(R.id.main_frame_fragment), "優惠活動通知");
        settle();
        assertTrue(!prefs.getBoolean("pref_promotion", true));

        // Read back from the server: the uploaded choice is the device's.
        prefs.edit().putBoolean("pref_promotion", true).commit();
        BaseFragment2 settings = (BaseFragment2) home.getSupportFragmentManager().findFragmentById(R.id.main_frame_fragment);
        BaseFragment2.runSyncA(settings);
        settle();
        assertTrue(!prefs.getBoolean("pref_promotion", true));
        // The coupon switch keeps the value the first start uploaded.
        assertTrue(prefs.getBoolean("pref_ecoupon", false));
    }

    /** Starts the app and opens the settings, which read the device's push profile into the switches. */
    private static SharedPreferences startAndReadPushProfile() throws Exception {
        FragmentActivity home = (FragmentActivity) StartTest.last(StartTest.start(null));
        // Settling before opening the settings lets the start's upload finish before the screen
        // reads the profile back.
        settle();
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        StartTest.idle();
        StartTest.tap(home.findViewById(R.id.side_bar_recyclerview), home.getString(R.string.side_menu_category_title_fb));
        StartTest.shownOnce(home, "優惠活動通知");
        settle();
        return EmailNotifyPrefs.forContext(home).preferences;
    }

    @Test
    public void pushSettingsGoUpOnTheFirstStartAndAfterAnUpgradeOnly() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The installed version code, which the app keeps in preferences after an upload.
        int version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        // The stand-in's device profile starts with every switch off; the first start turns them on.
        SharedPreferences prefs = startAndReadPushProfile();
        assertTrue(prefs.getBoolean("pref_ecoupon", false));
        assertEquals(version, prefs.getInt("lastUpgradedAppVersion", 0));

        // An upgrade uploads the switches the user chose.
        prefs.edit().putInt("lastUpgradedAppVersion", version - 1).putBoolean("pref_ecoupon", false).commit();
        prefs = startAndReadPushProfile();
        // The read-back shows off, so the local choice was uploaded on the upgrade.
        assertTrue(!prefs.getBoolean("pref_ecoupon", true));
        assertEquals(version, prefs.getInt("lastUpgradedAppVersion", 0));

        // The same version again uploads nothing.
        prefs.edit().putBoolean("pref_ecoupon", true).commit();
        prefs = startAndReadPushProfile();
        assertTrue(!prefs.getBoolean("pref_ecoupon", true));
    }

    @Test
    public void memberSettingsShowTheMembersEmailChoices() throws Exception {
        // A logged-in member gets the e-mail switches on the same settings screen.
        LoginTest.logIn();
        FragmentActivity home = (FragmentActivity) StartTest.last(StartTest.start(null));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        StartTest.idle();
        StartTest.tap(home.findViewById(R.id.side_bar_recyclerview), home.getString(R.string.side_menu_category_title_fb));
        StartTest.shownOnce(home, "優惠活動 Email");
        settle();

        SharedPreferences prefs = EmailNotifyPrefs.forContext(home).preferences;
        // The initial switches come from the member's settings on the server: promotion and order
        // e-mails on, price drop off.
        assertTrue(prefs.getBoolean("pref_email_promotion", false));
        assertTrue(!prefs.getBoolean("pref_email_price_drop", true));
        assertTrue(prefs.getBoolean("pref_email_trades_order", false));

        // Switching price-drop e-mails on is uploaded: the member's settings read back have it.
        BaseFragment2 settings = (BaseFragment2) home.getSupportFragmentManager().findFragmentById(R.id.main_frame_fragment);
        StartTest.tap(settings.getView(), "追蹤商品降價 Email");
        settle();
        // Clearing the switch locally before runSyncB means only the server's copy can turn it
        // back on, showing the tapped change was uploaded.
        prefs.edit().putBoolean("pref_email_price_drop", false).commit();
        BaseFragment2.runSyncB(settings);
        settle();
        assertTrue(prefs.getBoolean("pref_email_price_drop", false));
        assertTrue(prefs.getBoolean("pref_email_promotion", false));
    }

    @Test
    public void aTokenRefreshRegistersTheDeviceAgain() throws Exception {
        StartTest.start(null);
        // The number of devices the server has registered before the refresh.
        int devices = server.devices.size();

        Robolectric.buildService(TokenRefreshService.class).create().get().onTokenRefresh();
        // Polls in settle() rounds, up to 30 of them, until the count changes.
        for (int i = 0; i < 30 && server.devices.size() == devices; i++) {
            settle();
        }

        // Exactly one new registration per refresh.
        assertEquals(devices + 1, server.devices.size());
    }

    /** Collects the push tokens that the registrar hands out. */
    public static final class TokenCatcher {
        /**
         * Guarded by its own monitor, because events may be posted from a thread other than the
         * test's.
         */
        final List<String> tokens = new ArrayList<>();

        /**
         * EventBus finds this handler by its onEvent name and its parameter type.
         */
        public void onEvent(GCMRegEvent event) {
            synchronized (tokens) {
                tokens.add(event.mRegId);
            }
        }

        /**
         * Polls up to 100 times, idling the main looper and sleeping 50 ms, and hands tokens out
         * in arrival order, removing each one; it returns null if none arrives in about five
         * seconds.
         */
        String next() throws InterruptedException {
            for (int i = 0; i < 100; i++) {
                synchronized (tokens) {
                    if (!tokens.isEmpty()) return tokens.remove(0);
                }
                StartTest.idle();
                Thread.sleep(50);
            }
            return null;
        }
    }

    @Test
    public void theTokenIsKeptWhileTheVersionStaysAndFetchedAgainAfterAnUpgrade() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TokenCatcher catcher = new TokenCatcher();
        EventBus.getDefault().register(catcher);
        try {
            // First start: no token yet, so one is fetched and kept with the app's version.
            new GcmRegistrar(app).register(1);
            String first = catcher.next();
            assertNotNull(first);
            // Stores the app version alongside the token, so the next register can tell that the
            // version has not changed.
            new GcmRegistrar(app).saveAppVersion();

            new GcmRegistrar(app).register(1);
            // The same version returns the kept token rather than fetching a new one.
            assertEquals(first, catcher.next());

            // An upgrade: the kept token was saved under another version and is fetched again.
            app.getSharedPreferences("TorlanixGCMRegister", 0).edit().putInt("nineyigcm.register.appver", -5).commit();
            // A known token, so that a newly fetched one can be told apart from the kept one.
            new MemberPreferences().putString("com.torlanix.gcm.token", "old-token");
            new GcmRegistrar(app).register(1);
            assertNotEquals("old-token", catcher.next());
        } finally {
            EventBus.getDefault().unregister(catcher);
            // The bus hands main-thread events over through the main looper: let it run them, so
            // that none is left waiting after the test.
            StartTest.idle();
        }
    }

    /** The geofences are built from the stand-in's LBS list, as the service does once its client connects. */
    private static List<O2OLBSGeoModel> buildGeofences() throws Exception {
        StartTest.start(null);
        // The app's start is expected to start the geofence service; its intent is reused to build
        // that service.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GeofenceService.class.getName(), started.getComponent().getClassName());

        GeofenceService service = Robolectric.buildService(GeofenceService.class, started).create().startCommand(0, 1).get();
        // The service keeps itself fresh: its alarm, six hours on, has the receiver start it again.
        AlarmManager alarms = (AlarmManager) service.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf(alarms).getNextScheduledAlarm();
        // The refresh alarm is more than five hours ahead of now.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + 5 * 3600 * 1000L);
        Intent refresh = Shadows.shadowOf(alarm.operation).getSavedIntent();
        // Firing the receiver with the alarm's intent starts the service again.
        new O2ORefreshGeofencesReceiver().onReceive(service, refresh);
        assertEquals(GeofenceService.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // The device lets the app read its location; the client reports itself connected.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        service.onConnected(null);
        List<O2OLBSGeoModel> stored = new ArrayList<>();
        // Polls up to 50 times until at least three models are stored, opening a new store each
        // round and closing its database afterwards. Whatever is stored at the end is returned,
        // and callers assert the count.
        for (int i = 0; i < 50 && stored.size() < 3; i++) {
            StartTest.idle();
            Thread.sleep(100);
            O2OLBSGeoModelStore store = new O2OLBSGeoModelStore(service);
            stored = store.geoModelDao.loadAll();
            store.database.close();
        }
        return stored;
    }

    /**
     * Builds the intent for a transition: the transition code and each geofence, marshalled to
     * bytes, are put under those extra keys and addressed to GeofenceTransitionService.
     */
    private static Intent geofenceEvent(int transition, List<O2OLBSGeoModel> models) {
        ArrayList<byte[]> geofences = new ArrayList<>();
        for (Geofence geofence : GeofenceService.buildGeofences(models)) {
            // One parcel per geofence, recycled once its bytes are copied out.
            Parcel parcel = Parcel.obtain();
            ((Parcelable) geofence).writeToParcel(parcel, 0);
            geofences.add(parcel.marshall());
            parcel.recycle();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeofenceTransitionService.class);
        intent.putExtra("com.google.android.location.intent.extra.transition", transition);
        intent.putExtra("com.google.android.location.intent.extra.geofence_list", geofences);
        return intent;
    }

    private static Notification posted() {
        // Returns the notification posted under the id 134217728, or null if there is none, which
        // lets tests assert that nothing was posted.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return Shadows.shadowOf(manager).getNotification(134217728);
    }

    private static void deliver(Intent event) {
        // The service is created and onHandleIntent is called directly, so the event is handled on
        // the test thread before this method returns.
        GeofenceTransitionService transitions = Robolectric.buildService(GeofenceTransitionService.class, event).create().get();
        transitions.onHandleIntent(event);
    }

    @Test
    public void enteringAStoresGeofencePostsTheCouponNotificationThatOpensIt() throws Exception {
        List<O2OLBSGeoModel> stored = buildGeofences();
        // The stored list holds every LBS entry from the server in order; the first is the store
        // used below.
        assertEquals(4, stored.size());
        assertEquals("Da'an store", stored.get(0).getLocationName());

        // Entering only the first store's geofence.
        deliver(geofenceEvent(Geofence.GEOFENCE_TRANSITION_ENTER, stored.subList(0, 1)));

        Notification notification = posted();
        assertNotNull(notification);
        assertEquals("A coupon waits for you at the store nearby", Shadows.shadowOf(notification).getContentText().toString());
        // The saved intent inside the notification's PendingIntent is what a tap would send.
        Intent tapped = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        List<Activity> screens = AppStart.follow(tapped, 4, 3000);
        // The tap goes through LbsNotifyTarget before the target screen.
        assertEquals(LbsNotifyTarget.class, screens.get(1).getClass());
        NotifyMessage message = tapped.getParcelableExtra("com.torlanix.o2o.notify.message");
        // The carried message resolves to the coupon detail for coupon "301".
        assertEquals(CouponDetailFragment.class, ((TargetActivityNavigator) new DefaultLinkResolver().forNotification(message)).targetClass);
        assertEquals("301", message.CustomField1);

        // Entered again within the day's delay: no second notification.
        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        deliver(geofenceEvent(Geofence.GEOFENCE_TRANSITION_ENTER, stored.subList(0, 1)));
        assertNull(posted());
    }

    @Test
    public void aStoreCampaignsNotificationOpensTheStoreList() throws Exception {
        JsonObject lbs = server.shop.getAsJsonObject("lbs");
        // A "location" campaign type makes the notification lead to the store list; the type is
        // set back to "coupon" right after delivery.
        lbs.addProperty("Type", "location");
        try {
            List<O2OLBSGeoModel> stored = buildGeofences();
            deliver(geofenceEvent(Geofence.GEOFENCE_TRANSITION_ENTER, stored.subList(1, 2)));
        } finally {
            lbs.addProperty("Type", "coupon");
        }

        Intent tapped = Shadows.shadowOf(posted().contentIntent).getSavedIntent();
        // The location extra carries the entered store's value.
        assertEquals("Xinyi store", tapped.getStringExtra("com.torlanix.o2o.locationId"));
        List<Activity> screens = AppStart.follow(tapped, 4, 3000);
        assertEquals(LbsNotifyTarget.class, screens.get(1).getClass());
        NotifyMessage message = tapped.getParcelableExtra("com.torlanix.o2o.notify.message");
        assertEquals(LocationPresenter.class, ((TargetActivityNavigator) new DefaultLinkResolver().forNotification(message)).targetClass);
    }

    @Test
    public void leavingAGeofencePostsNothing() throws Exception {
        List<O2OLBSGeoModel> stored = buildGeofences();
        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();

        // Leaving every stored geofence at once still posts nothing.
        deliver(geofenceEvent(Geofence.GEOFENCE_TRANSITION_EXIT, stored));

        assertNull(posted());
    }
}
