/*
 * Drives the app's store, reward-point and beacon check-in screens under Robolectric against one
 * shop server shared by every test in the class. Each test starts home, reaches a screen through
 * the side bar or the member zone, and follows taps through the activities the app starts, which
 * opened() takes one by one from the application's start queue. Asynchronous loads are awaited
 * with waitFor, which advances the main looper and real time together. Tests that edit the
 * server's JSON put it back in a finally block, and the @After step logs out and clears beacons so
 * that each test starts as a guest with no beacon in range.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Identifier;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;
import shopserver.StoreRoutes;

import static app.ui.StartTest.idle;
import static app.ui.StartTest.last;
import static app.ui.StartTest.shown;
import static app.ui.StartTest.shownOnce;
import static app.ui.StartTest.start;
import static app.ui.StartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 27-29: the store list and map, reward points, and the beacon check-in, from the side bar. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private static ShopServer server;

    @BeforeClass
    public static void startShopServer() {
        // Started once for the whole class, so a change a test makes to the server's JSON is seen
        // by every later test unless that test restores it.
        server = ShopServer.start();
    }

    @After
    public void logOut() {
        // Without this logout the next test would start logged in, and
        // beaconCheckInAsksAGuestToLogIn depends on starting as a guest.
        LoginSessionManager.getInstance(RuntimeEnvironment.getApplication()).logout();
        // Clears the placed beacons so that noBeaconInRangeFailsTheCheckIn starts with nothing in
        // range.
        BeaconManager.removeBeacons();
    }

    /** Puts the beacon of a store of shop.json in range, near the device. */
    private static void placeBeaconOf(int storeId) {
        // Ids are matched as strings, so the int is converted before the lookup in the locations
        // table.
        JsonObject store = server.find("locations", "Id", String.valueOf(storeId));
        // The UUID is shop-wide and comes from shop.json, while major and minor come from the
        // store's row, so these three identifiers pick out that one store; the last argument is
        // passed as given.
        BeaconManager.placeBeacon(new Beacon(new Identifier(server.shop.get("beaconUuid").getAsString()),
                new Identifier(store.get("BeaconMajor").getAsString()), new Identifier(store.get("BeaconMinor").getAsString()), 0.4));
    }

    /** Lets the app run (its looper and its threads) until the condition holds, or 15 seconds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 150 rounds of 100 ms, about 15 seconds; on timeout it returns quietly, so each
        // caller asserts the condition again afterwards to get a failure message.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            // Advances the main looper by 100 ms of simulated time so that posted callbacks and
            // delays run.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives the app's background threads, such as network calls, time to
            // finish, which looper idling alone does not.
            Thread.sleep(100);
        }
    }

    private static JsonObject member() {
        // The logged-in test member's record, which the check-in tests read and change through its
        // LocationId.
        return server.find("members", "CellPhone", "0911111111");
    }

    /** The requests the stand-in recorded from ranged beacons, as "member store type". */
    private static String requests() {
        StringBuilder b = new StringBuilder();
        for (JsonObject o : StoreRoutes.requests) {
            // One line per recorded request, so a test can assert on a whole "code id type" line
            // with contains.
            b.append(o.get("MemberCode").getAsString()).append(' ').append(o.get("LocationId").getAsInt()).append(' ')
                    .append(o.get("RequestType").getAsString()).append('\n');
        }
        return b.toString();
    }

    /** Home with its side bar open, after the side bar's item was tapped. */
    private static FragmentActivity sideBarItem(String item) throws Exception {
        FragmentActivity home = (FragmentActivity) last(start(null));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // Lets the drawer lay out its list before tap searches it for the item's text.
        idle();
        tap(home.findViewById(R.id.side_bar_recyclerview), item);
        idle();
        return home;
    }

    private static Fragment mainFrame(FragmentActivity home) {
        // The side bar swaps its chosen screen into this frame, so the tests check the fragment's
        // class here.
        return home.getSupportFragmentManager().findFragmentById(R.id.main_frame_fragment);
    }

    /** The activity that the app started last, created and shown. */
    private static FragmentActivity opened() {
        // Each call takes the next queued start, so a test calls opened() once for each screen it
        // expects the app to open.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no screen opened", next != null);
        // setup() creates, starts and resumes the activity with the same intent, so its extras
        // reach the fragment as they would on a device.
        FragmentActivity activity = Robolectric.buildActivity(classOf(next), next).setup().get();
        idle();
        return activity;
    }

    private static Class<? extends FragmentActivity> classOf(Intent intent) {
        try {
            // asSubclass fails with ClassCastException if the started activity is not a
            // FragmentActivity, because the helpers need its support fragment manager.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(FragmentActivity.class);
        } catch (ClassNotFoundException e) {
            // Wrapped so the test fails with the cause, and callers need no throws clause for it.
            throw new AssertionError(e);
        }
    }

    private static Fragment content(FragmentActivity holder) {
        // Activities opened from these screens host their fragment in this container.
        return holder.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps the area bar, once the cities have loaded (it opens the picker only then). */
    private static void openPicker(FragmentActivity home, String title) throws InterruptedException {
        java.util.ArrayList<View> bar = new java.util.ArrayList<>();
        waitFor(() -> {
            // findViewsWithText appends to the list, so it is emptied before each poll.
            bar.clear();
            home.getWindow().getDecorView().findViewsWithText(bar, title, View.FIND_VIEWS_WITH_TEXT);
            // Waits for a click listener as well as the text, because the bar shows its title
            // before the cities load.
            return !bar.isEmpty() && bar.get(0).hasOnClickListeners();
        });
        // This tap happens even if waitFor timed out; the dialog assertion that follows then
        // fails.
        tap(home.getWindow().getDecorView(), title);
    }

    private static View pickerDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // Returning the dialog's decor view keeps the next tap inside the picker, not the home
        // screen behind it.
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void storeListByCityAndAreaOpensTheMap() throws Exception {
        FragmentActivity home = sideBarItem("Stores");
        assertEquals(LocationPresenter.class, mainFrame(home).getClass());
        // Nearby stores first: the domestic stores, nearest first.
        String texts = shownOnce(home, "台北市/Da'an store");
        // Comparing the positions in the concatenated text checks the nearest-first order, not
        // just that both stores appear.
        assertTrue(texts, texts.indexOf("台北市/Da'an store") < texts.indexOf("台北市/Xinyi store"));
        assertTrue(texts, texts.contains("台中市/Taichung store"));
        assertFalse(texts, texts.contains("Hong Kong store"));

        // The picker lists the cities and their areas from the stores.
        openPicker(home, "鄰近門市 ▾");
        idle();
        tap(pickerDialog(), "台北市");
        idle();
        tap(pickerDialog(), "信義區");
        idle();
        // The filtered list reloads asynchronously, so the test waits for the store from the other
        // area to disappear.
        waitFor(() -> !shown(home).contains("Da'an store"));
        texts = shown(home);
        assertTrue(texts, texts.contains("台北市 信義區 ▾"));
        assertTrue(texts, texts.contains("台北市/Xinyi store"));
        assertFalse(texts, texts.contains("Da'an store"));

        openPicker(home, "台北市 信義區 ▾");
        idle();
        tap(pickerDialog(), "台中市");
        idle();
        tap(pickerDialog(), "全部門市");
        idle();
        texts = shownOnce(home, "台中市/Taichung store");
        assertTrue(texts, texts.contains("台中市 ▾"));
        assertTrue(texts, texts.contains("台中市/Taichung store"));
        assertFalse(texts, texts.contains("Xinyi store"));

        openPicker(home, "台中市 ▾");
        idle();
        tap(pickerDialog(), "海外門市");
        idle();
        texts = shownOnce(home, "海外/Hong Kong store");
        assertTrue(texts, texts.contains("海外/Hong Kong store"));

        // The map shows the listed stores.
        tap(home.getWindow().getDecorView(), "地圖");
        idle();
        FragmentActivity map = opened();
        ShopLocationMapFragment mapFragment = (ShopLocationMapFragment) content(map);
        // Only the overseas store was listed before the map opened, so exactly one marker is
        // expected and it is the selected one.
        assertEquals(1, mapFragment.markerInfoMap.size());
        assertEquals("Hong Kong store", mapFragment.selectedMarkerInfo.getShop().getName());
    }

    @Test
    public void mapsInfoWindowOpensTheStoreDetail() throws Exception {
        FragmentActivity home = sideBarItem("Stores");
        shownOnce(home, "台北市/Da'an store");
        tap(home.getWindow().getDecorView(), "地圖");
        idle();
        FragmentActivity map = opened();
        ShopLocationMapFragment mapFragment = (ShopLocationMapFragment) content(map);
        // The nearest store's info window shows; a tap on it opens that store.
        mapFragment.getMapAsync(googleMap -> googleMap.tapInfoWindow(mapFragment.selectedMarkerInfo.getMarker()));
        idle();
        assertEquals(ShopDetailFragment.class, content(map).getClass());
        String texts = shown(map);
        assertTrue(texts, texts.contains("台北市大安區敦化南路二段100號"));
    }

    @Test
    public void cityWithNoStoresShowsNoStores() throws Exception {
        FragmentActivity home = sideBarItem("Stores");
        shownOnce(home, "台中市/Taichung store");
        openPicker(home, "鄰近門市 ▾");
        idle();
        // The city's only store closes while the picker is open.
        JsonArray locations = server.list("locations");
        JsonArray saved = new JsonArray();
        // A copy of the elements, taken before the removal, used by the finally block to rebuild
        // the list.
        saved.addAll(locations);
        JsonElement taichung = null;
        for (JsonElement e : locations) {
            if (e.getAsJsonObject().get("Name").getAsString().equals("Taichung store")) taichung = e;
        }
        // The removal happens after the picker opened, so the picker still offers the city while
        // the list for it comes back empty.
        locations.remove(taichung);
        try {
            tap(pickerDialog(), "台中市");
            idle();
            tap(pickerDialog(), "全部門市");
            idle();
            String texts = shownOnce(home, "目前沒有門市資料");
            assertTrue(texts, texts.contains("目前沒有門市資料"));
        } finally {
            // In its place again: the classes after this one share the server and its order.
            while (locations.size() > 0) locations.remove(0);
            locations.addAll(saved);
        }
    }

    @Test
    public void storeRowOpensTheStoreDetail() throws Exception {
        FragmentActivity home = sideBarItem("Stores");
        shownOnce(home, "台北市/Xinyi store");
        tap(home.getWindow().getDecorView(), "台北市/Xinyi store");
        idle();
        FragmentActivity detail = opened();
        assertEquals(ShopDetailFragment.class, content(detail).getClass());
        String texts = shown(detail);
        assertTrue(texts, texts.contains("台北市信義區松仁路50號"));
        assertTrue(texts, texts.contains("(02)27205678"));
    }

    /**
     * The reward point pager of an activity, from the member zone's reward tile (the side bar's
     * points item needs a module this shop doesn't have).
     */
    private static FragmentActivity rewardPoints(String activity) throws Exception {
        // Logging in first makes the side bar's header show the member card that opens the member
        // zone.
        LoginTest.logIn();
        FragmentActivity home = (FragmentActivity) last(start(null));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idle();
        // The member card of the side bar's header opens the member zone.
        home.findViewById(R.id.AuthenticationCard).performClick();
        idle();
        // The member zone is hosted in the home screen's main frame, not in a new activity.
        assertEquals(ContentRedirectActivity.class, mainFrame(home).getClass());
        shownOnce(home, "門市積點活動");
        tap(mainFrame(home).getView(), "門市積點活動");
        idle();
        FragmentActivity list = opened();
        assertEquals(RewardPointListFragment.class, content(list).getClass());
        shownOnce(list, activity);
        tap(list.getWindow().getDecorView(), activity);
        idle();
        FragmentActivity pager = opened();
        assertEquals(RewardPointDetailPagerFragment.class, content(pager).getClass());
        return pager;
    }

    /**
     * Home after the side bar routed its beacon item, as a tap on it does (the item itself shows
     * only with a module this shop doesn't have).
     */
    private static FragmentActivity beaconItem() throws Exception {
        FragmentActivity home = (FragmentActivity) last(start(null));
        SideBarFragment sideBar = null;
        // Finds the side bar among home's fragments; ActionHandler needs it to route the item.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SideBarFragment) sideBar = (SideBarFragment) f;
        }
        // Routes by the fragment's class name, with an empty bundle and 0, as the side bar's item
        // would.
        new ActionHandler(sideBar).navigate(BeaconRangingFragment.class.getName(), new Bundle(), 0);
        idle();
        return home;
    }

    @Test
    public void rewardPointsShowTheStampsAndRedeemAGiftAtAStore() throws Exception {
        FragmentActivity pager = rewardPoints("Coffee stamp card");
        // The member has 12 stamps: enough for the 5-stamp gift.
        String texts = shownOnce(pager, "門市兌換贈品");
        assertTrue(texts, texts.contains("門市兌換贈品"));
        // The pager's first child fragment is the stamp page for this activity.
        RewardPointFragment stamps = (RewardPointFragment) content(pager).getChildFragmentManager().getFragments().get(0);
        // A header, one cell for each stamp up to the top gift's 20, and the total.
        assertEquals(22, stamps.items.size());

        tap(pager.getWindow().getDecorView(), "門市兌換贈品");
        idle();
        FragmentActivity gifts = opened();
        assertEquals(RewardPointGiftFragment.class, content(gifts).getClass());
        texts = shownOnce(gifts, "Tote bag");
        assertTrue(texts, texts.contains("點擊可兌換贈品"));
        assertTrue(texts, texts.contains("點數不足，無法兌換"));

        tap(gifts.getWindow().getDecorView(), "Tote bag");
        idle();
        FragmentActivity redeem = opened();
        RewardLocationFragment location = (RewardLocationFragment) content(redeem);
        texts = shownOnce(redeem, "RP0001GIFT05");
        assertTrue(texts, texts.contains("M630001"));
        assertTrue(texts, texts.contains("RP0001GIFT05"));

        // At the Xinyi store, its beacon is in range: the redemption is recorded there.
        placeBeaconOf(32);
        // The action text shows once the beacon of store 32 has been ranged and the redemption
        // recorded.
        waitFor(() -> location.actionText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, location.actionText.getVisibility());
        assertTrue(requests(), requests().contains("M630001 32 LocationRewardPoint"));
    }

    @Test
    public void twoGiftsForTheSameStampsShareTheirCell() throws Exception {
        JsonObject coffee = server.find("rewardPoints", "Name", "Coffee stamp card");
        JsonArray saved = coffee.getAsJsonArray("RewardPointGiftLists");
        // A second 5-stamp gift beside the tote bag; the 20-stamp gift stays the top one.
        JsonObject mug = saved.get(0).getAsJsonObject().deepCopy();
        mug.addProperty("Name", "Mug");
        JsonArray gifts = new JsonArray();
        gifts.add(saved.get(0));
        gifts.add(mug);
        gifts.add(saved.get(1));
        coffee.add("RewardPointGiftLists", gifts);
        try {
            FragmentActivity pager = rewardPoints("Coffee stamp card");
            shownOnce(pager, "門市兌換贈品");
            RewardPointFragment stamps = (RewardPointFragment) content(pager).getChildFragmentManager().getFragments().get(0);
            // Still a cell for each stamp up to 20; the 5-stamp cell opens both gifts.
            assertEquals(22, stamps.items.size());
            // Index 0 is the header, so index 5 is the 5-stamp cell, now shared by the tote bag
            // and the mug.
            assertTrue(((GiftItem) stamps.items.get(5)).isClickable());
        } finally {
            // Puts the original array back, whatever the test did, for the tests that read this
            // activity later.
            coffee.add("RewardPointGiftLists", saved);
        }
    }

    @Test
    public void collectedAndMissingStampsKeepTheirOwnColours() throws Exception {
        FragmentActivity pager = rewardPoints("Coffee stamp card");
        shownOnce(pager, "門市兌換贈品");
        RewardPointFragment stamps = (RewardPointFragment) content(pager).getChildFragmentManager().getFragments().get(0);
        android.view.ViewGroup grid = stamps.getView().findViewById(R.id.gift_grid);
        int checked = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            android.widget.TextView cell = grid.getChildAt(i).findViewById(R.id.count_text);
            // Grid children without a count text, such as the header and the total, are skipped.
            if (cell == null) continue;
            int colour = ((android.graphics.drawable.GradientDrawable) cell.getBackground().getCurrent()).getColor().getDefaultColor();
            // The member has 12 stamps: those cells are filled, the rest grey.
            int stamp = Integer.parseInt(cell.getText().toString());
            // With 12 stamps, stamp 12 must have the collected colour and stamp 13 the missing
            // one.
            assertEquals("stamp " + stamp, stamp <= 12 ? 0xFFE94D8A : 0xFFE7E7E7, colour);
            checked++;
        }
        // More than 12 checked cells proves the grey branch ran as well as the filled one.
        assertTrue(checked > 12);
    }

    @Test
    public void tooFewStampsForAGiftKeepTheExchangeClosed() throws Exception {
        FragmentActivity pager = rewardPoints("Bakery stamp card");
        // 2 stamps, and the only gift needs 6.
        String need = pager.getString(R.string.reward_point_exchange_remain_point_need, 4);
        String texts = shownOnce(pager, need);
        assertTrue(texts, texts.contains(need));
        assertFalse(pager.findViewById(R.id.gift_exchange_layout).isClickable());
    }

    @Test
    public void beaconCheckInRegistersTheMemberAtTheStore() throws Exception {
        LoginTest.logIn();
        FragmentActivity home = beaconItem();
        BeaconRangingFragment checkIn = (BeaconRangingFragment) mainFrame(home);
        shownOnce(home, "M630001");

        placeBeaconOf(31);
        // The fragment sets isCheckIn after the beacon of store 31 is ranged and the server
        // accepts the binding.
        waitFor(() -> checkIn.isCheckIn);
        assertTrue(checkIn.isCheckIn);
        // The server's member record now carries the store's id, confirming the binding reached
        // the server.
        assertEquals(31, member().get("LocationId").getAsInt());
        assertTrue(requests(), requests().contains("M630001 31 BindMember"));
        // After the scan, the screen shows the success state.
        waitFor(() -> home.findViewById(R.id.m_action_button).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.m_action_button).getVisibility());
    }

    @Test
    public void noBeaconInRangeFailsTheCheckIn() throws Exception {
        // Removed first so the final assertion shows that a failed check-in bound no store.
        member().remove("LocationId");
        LoginTest.logIn();
        FragmentActivity home = beaconItem();
        shownOnce(home, "M630001");

        String lost = home.getString(R.string.beacon_ranging_fragment_string_3);
        // The text comes from the app's own resource, so the test matches whatever the app shows
        // for a lost beacon.
        waitFor(() -> StartTest.dialogShown(lost));
        assertTrue(StartTest.dialogShown(lost));
        assertEquals(View.VISIBLE, home.findViewById(R.id.m_fail_text).getVisibility());
        assertFalse(member().has("LocationId"));
    }

    @Test
    public void beaconCheckInAsksAGuestToLogIn() throws Exception {
        FragmentActivity home = beaconItem();
        // As a guest, routing the item starts another activity, and the main frame never shows the
        // ranging screen.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(next != null);
        assertFalse(mainFrame(home) instanceof BeaconRangingFragment);
    }
}
