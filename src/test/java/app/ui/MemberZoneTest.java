/*
 * Robolectric tests that drive the member-facing screens against a local ShopServer, which is
 * started once for the class and whose in-memory member record the tests read and edit to set up
 * each case. A typical test logs in through LoginTest, builds the home screen with its side drawer
 * open, and taps into the member zone or a side-bar entry. Each screen the app then starts is
 * built with next() from the last started intent. Tests that change the member record snapshot the
 * affected JSON and put it back in finally, and the @After hook logs out, so each test begins
 * without a session. Waits go through waitFor, which advances the main looper and sleeps in turn,
 * because the app's server calls answer off the main thread.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import shopserver.MemberRoutes;
import shopserver.ShopServer;

import static app.ui.StartTest.idle;
import static app.ui.StartTest.last;
import static app.ui.StartTest.shown;
import static app.ui.StartTest.shownOnce;
import static app.ui.StartTest.start;
import static app.ui.StartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 15-17: the member zone, the VIP profile and the referee, for a logged-in member. */
@RunWith(RobolectricTestRunner.class)
public class MemberZoneTest {
    /**
     * The cell phone number that picks this member's record out of the server's "members"
     * collection.
     */
    private static final String PHONE = "0911111111";
    /**
     * Shared by every test in the class; the tests mutate its member record, and each one puts
     * back what it changed.
     */
    private static ShopServer server;

    @BeforeClass
    public static void startShopServer() {
        server = ShopServer.start();
    }

    @After
    public void logOut() {
        // Clearing the session after every test means the next test's LoginTest.logIn starts from
        // no session. filledInProfileIsSavedAndShownAgain also calls this mid-test, so that its
        // second profile() call goes through login and a fresh form load.
        LoginSessionManager.getInstance(RuntimeEnvironment.getApplication()).logout();
    }

    private static JsonObject amy() {
        // Looked up on every call rather than cached, so a test that removed and re-added "Vip" or
        // "Trades" always reads the object that is currently in the record.
        return server.find("members", "CellPhone", PHONE);
    }

    /** Logs in, then opens home with its side bar, which greets the member by name. */
    private static FragmentActivity memberHomeWithSideBar() throws Exception {
        // Logging in before the home screen is built lets that screen see a member session and
        // load the VIP info that the side bar greets with.
        LoginTest.logIn();
        FragmentActivity home = homeWithSideBar();
        // Its VIP info has loaded: the member card id that the profile screens send is kept.
        shownOnce(home, "Amy Chen");
        return home;
    }

    /**
     * Starts the app with no intent and takes its last screen as home. It opens the drawer without
     * animation and idles, so the side bar's rows are laid out before any tap. It does not log in;
     * callers that need a member log in first, and a session kept from an earlier start carries
     * over.
     */
    private static FragmentActivity homeWithSideBar() throws Exception {
        FragmentActivity home = (FragmentActivity) last(start(null));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idle();
        return home;
    }

    /** Taps the side bar's member card: the member zone replaces the home page. */
    private static FragmentActivity memberZone() throws Exception {
        FragmentActivity home = memberHomeWithSideBar();
        // The card's click swaps the fragment in the main frame; the idle lets that transaction
        // run before the tier tile is looked for.
        home.findViewById(R.id.AuthenticationCard).performClick();
        idle();
        // The tier tile shows once the member's tier and the shop's cards have loaded.
        shownOnce(home, "會員等級說明");
        return home;
    }

    /** Opens the activity the app started last. */
    static Activity next() {
        // Robolectric removes the intent from its started-activity queue, so each call consumes
        // one start and back-to-back calls see different starts.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Always builds a ContentHolderActivity from the intent, whatever component the intent
        // names, so this suits only screens that the app opens through that holder; setup() takes
        // it through create, start and resume.
        Activity screen = Robolectric.buildActivity(ContentHolderActivity.class, next).setup().get();
        idle();
        return screen;
    }

    private static void addTrade(double amount) {
        // Appends one mobile trade to the member's "Trades" array, so the spending that
        // MemberRoutes.tier judges the member by grows by amount; the tier test uses this to step
        // across a threshold.
        JsonObject trade = new JsonObject();
        trade.addProperty("Date", "/Date(1796000000000+0800)/");
        trade.addProperty("Channel", "Mobile");
        trade.addProperty("LocationId", 0);
        trade.addProperty("Amount", amount);
        amy().getAsJsonArray("Trades").add(trade);
    }

    @Test
    public void memberZoneShowsTheCardTierAndSpendingFromTheServersData() throws Exception {
        FragmentActivity home = memberHomeWithSideBar();
        // The greeting is checked first, so that a failure to log in shows up here rather than as
        // a missing tile later.
        assertTrue(shownOnce(home, "Amy Chen").contains("Amy Chen"));
        home.findViewById(R.id.AuthenticationCard).performClick();
        idle();
        String zone = shownOnce(home, "會員等級說明");
        assertTrue(zone, zone.contains("會員等級說明"));

        // Tapping the tier tile starts the member card screen in the holder, which next() then
        // builds.
        tap(home.findViewById(R.id.main_frame_fragment), "會員等級說明");
        Activity card = next();
        // Waits for "Gold", since the next tier's name appears only after the shop's card list has
        // loaded.
        String texts = shownOnce(card, "Gold");
        // 1200 + 890 spent: Silver, 910 short of Gold's 3000.
        assertTrue(texts, texts.contains("Silver"));
        assertTrue(texts, texts.contains("Gold"));
        assertTrue(texts, texts.contains("差$910元"));
        assertTrue(texts, texts.contains("Renew by spending NT$3,000 in total"));
    }

    /** The member zone's rows, once its two gift checks have answered, each row once as the list shows it scrolled through. */
    private static String zoneWithGifts(FragmentActivity home) throws Exception {
        // The main frame's fragment is the member zone. Waiting until both gift-check results are
        // set keeps a late answer from adding a row after the scan below has run.
        ContentRedirectActivity zone = (ContentRedirectActivity) home.getSupportFragmentManager().findFragmentById(R.id.main_frame_fragment);
        waitFor(() -> zone.resultHolder.couponResult != null && zone.resultHolder.shopResult != null);
        shownOnce(home, "會員等級說明");
        // The fragment's root view is the list itself.
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) zone.getView();
        // Keyed by adapter position, so a row that stays on screen over several scrolls is stored
        // once, and the joined text comes out in list order.
        java.util.TreeMap<Integer, String> rows = new java.util.TreeMap<>();
        // Twenty half-screen scrolls cover a list up to about ten screens tall; once the end is
        // reached, further scrolls just record the same positions again.
        for (int scrolls = 0; scrolls < 20; scrolls++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.put(list.getChildAdapterPosition(list.getChildAt(i)), String.join(" ", AppStart.visibleTexts(list.getChildAt(i))));
            }
            // Scrolling half a screen at a time means every row is laid out in at least one
            // snapshot.
            list.scrollBy(0, list.getHeight() / 2);
            idle();
        }
        return String.join("\n", rows.values());
    }

    @Test
    public void giftTilesFollowTheMemberAndTheirBirthday() throws Exception {
        JsonObject vip = amy().getAsJsonObject("Vip");
        // Kept so that the finally block can restore the fixture's birthday after this test has
        // overwritten it.
        String birthday = vip.get("Birthday").getAsString();
        // No VIP profile yet, as after registering: the open-card gift waits for the profile.
        amy().remove("Vip");
        try {
            LoginTest.logIn();
            FragmentActivity home = homeWithSideBar();
            home.findViewById(R.id.AuthenticationCard).performClick();
            idle();
            String zone = zoneWithGifts(home);
            // The first and last index of the tile text are equal only if the text appears at most
            // once; the next line requires it to be present.
            assertEquals(zone, zone.indexOf("會員開卡好禮"), zone.lastIndexOf("會員開卡好禮"));
            assertTrue(zone, zone.contains("會員開卡好禮 NEW"));
            assertFalse(zone, zone.contains("會員生日禮"));

            // A VIP member in the month of their birthday: the open-card gift to take, and the birthday gift.
            amy().add("Vip", vip);
            // Only MM is a pattern field here; the digits and slashes are literal, so the result
            // is year 1990, day 01, in the current Taipei month, which puts the birthday in this
            // month whenever the test runs.
            java.text.SimpleDateFormat thisMonth = new java.text.SimpleDateFormat("1990/MM/01");
            thisMonth.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Taipei"));
            vip.addProperty("Birthday", thisMonth.format(new java.util.Date()));
            // The login session persists, so a fresh home screen is enough to reload the member
            // data with the new profile.
            home = homeWithSideBar();
            home.findViewById(R.id.AuthenticationCard).performClick();
            idle();
            zone = zoneWithGifts(home);
            assertTrue(zone, zone.contains("會員開卡好禮 NEW"));
            assertTrue(zone, zone.contains("會員生日禮 NEW"));
        } finally {
            // Re-adding the original object undoes the removal even if the first half failed, and
            // the birthday is then reset on that same object.
            amy().add("Vip", vip);
            vip.addProperty("Birthday", birthday);
        }
    }

    /** The count of a shipping-status cell of the member zone's trades row. */
    private static String count(Activity screen, int cell) {
        // Each shipping-status cell is its own included layout with a waiting_count view inside,
        // so the lookup goes through the cell id first.
        return ((android.widget.TextView) screen.findViewById(cell).findViewById(R.id.waiting_count)).getText().toString();
    }

    @Test
    public void tradesRowShowsSpendingAndShippingAndOpensTheConsumptionRecords() throws Exception {
        FragmentActivity home = memberZone();
        // Waits until the total, 1200 + 890 = 2090, is shown.
        String zone = shownOnce(home, "$2,090元");
        idle();
        // 1200 in the Da'an store and 890 online, whose order has shipped; the latest on 2026/11/25.
        assertTrue(zone, zone.contains("Last updated: 2026/11/25"));
        // The trades row is placed above the tier tile in the list.
        assertTrue(zone, zone.indexOf("$2,090元") < zone.indexOf("會員等級說明"));
        // Only the cell whose count should reflect the single shipped online order shows 1; the
        // two cells on either side show 0.
        assertEquals("0", count(home, R.id.member_zone_trades_view_holder_id_2));
        assertEquals("1", count(home, R.id.member_zone_trades_view_holder_id_3));
        assertEquals("0", count(home, R.id.member_zone_trades_view_holder_id_4));

        // Tapping the total opens the consumption records screen, where the same sum is split into
        // online (890) and in-store (1200) spending.
        tap(home.findViewById(R.id.main_frame_fragment), "$2,090元");
        Activity records = next();
        String texts = shownOnce(records, "最後更新日期：2026/11/25");
        assertTrue(texts, texts.contains("累積消費金額：$2,090元"));
        assertTrue(texts, texts.contains("線上消費：$890元"));
        assertTrue(texts, texts.contains("門市消費：$1,200元"));
    }

    @Test
    public void sideBarShowsTheMembersBarcode() throws Exception {
        FragmentActivity home = memberHomeWithSideBar();
        shownOnce(home, "Amy Chen");
        // Its side bar entry sits in the store group, which this shop's settings don't show.
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Called on the fragment directly, because the entry that would open the dialog is not
            // shown.
            if (f instanceof SideBarFragment) ((SideBarFragment) f).showBarcodeDialog();
        }
        idle();
        // Robolectric keeps the latest dialog shown, which is the barcode dialog opened just
        // above.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(AppStart.visibleTexts(dialog.getWindow().getDecorView()).contains("M630001"));
        android.widget.ImageView barcode = (android.widget.ImageView) dialog.findViewById(R.id.barcode_image);
        // The barcode image is drawn after the dialog opens, so the test waits until a drawable is
        // set.
        waitFor(() -> barcode.getDrawable() != null);
        assertEquals(View.VISIBLE, barcode.getVisibility());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void spendingAboveTheThresholdMakesTheMemberGold() throws Exception {
        // A deep copy, so that the trades added below can be undone by swapping the whole array
        // back.
        JsonArray saved = amy().getAsJsonArray("Trades").deepCopy();
        try {
            // The fixture's 1200 + 890 = 2090 starts the member at Silver.
            assertEquals("Silver", MemberRoutes.tier(server, amy()).get("Name").getAsString());
            // 2090 + 909 = 2999.
            addTrade(909);
            // 2999: still one short.
            assertEquals("Silver", MemberRoutes.tier(server, amy()).get("Name").getAsString());
            // 2999 + 1 = 3000, which meets Gold's threshold exactly.
            addTrade(1);
            FragmentActivity home = memberZone();
            tap(home.findViewById(R.id.main_frame_fragment), "會員等級說明");
            Activity card = next();
            // At the threshold the shortfall shown is zero.
            String texts = shownOnce(card, "差$0元");
            assertTrue(texts, texts.contains("差$0元"));
            MemberCardFragment shown = null;
            for (android.support.v4.app.Fragment f : ((FragmentActivity) card).getSupportFragmentManager().getFragments()) {
                if (f instanceof MemberCardFragment) shown = (MemberCardFragment) f;
            }
            // Checks the fragment's model as well as its text: the card name and the summed trades
            // the tier was chosen from.
            assertEquals("Gold", shown.memberTier.MemberCardName);
            assertEquals(3000.0, shown.memberTier.DailySummary.TradesSum, 0.001);
        } finally {
            // Gson's add replaces an existing member of the same name, so this puts the saved
            // array back in place of the one grown here.
            amy().add("Trades", saved);
        }
    }

    /** From the member zone's profile tile: the VIP profile screen, once its form has loaded. */
    private static Activity profile(String shownName) throws Exception {
        // Goes through the whole login and member-zone path on every call.
        FragmentActivity home = memberZone();
        // Below the trades row and the first tiles: the list scrolls to it.
        tap(home.getSupportFragmentManager().findFragmentById(R.id.main_frame_fragment).getView(), "會員基本資料");
        Activity profile = next();
        // The form shows the member's name only after the VIP profile has loaded into it.
        assertTrue(shownOnce(profile, shownName).contains(shownName));
        return profile;
    }

    /** The form's edit field that shows the text. */
    private static MaskedEditText field(View view, String text) {
        // Depth-first search that returns the first MaskedEditText whose text equals the given
        // text exactly. An empty string matches the first empty field, which is how the binding
        // test finds the member-number input.
        if (view instanceof MaskedEditText && text.contentEquals(((MaskedEditText) view).getText())) return (MaskedEditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MaskedEditText found = field(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Checks the condition up to 150 times, each round advancing the main looper by 100 ms and
     * sleeping 100 ms of real time for server threads, so about 15 seconds at most. It returns
     * silently on timeout, which is why several callers assert the condition again afterwards.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    @Test
    public void filledInProfileIsSavedAndShownAgain() throws Exception {
        // A deep copy of the VIP profile, restored in finally because the save below writes to the
        // server's record.
        JsonObject saved = amy().getAsJsonObject("Vip").deepCopy();
        try {
            Activity profile = profile("Amy Chen");
            // Fields are found by their current text and then replaced.
            field(profile.getWindow().getDecorView(), "Amy Chen").setText("Amy Lin");
            field(profile.getWindow().getDecorView(), "amy@example.com").setText("amy.lin@example.com");
            profile.findViewById(R.id.memberzone_action_button).performClick();
            // The server record changing is the sign that the save request arrived.
            waitFor(() -> "Amy Lin".equals(amy().getAsJsonObject("Vip").get("FullName").getAsString()));
            assertEquals("amy.lin@example.com", amy().getAsJsonObject("Vip").get("Email").getAsString());
            // After a successful save the profile screen finishes.
            waitFor(profile::isFinishing);
            assertTrue(profile.isFinishing());
            // Logging out lets the second profile() call log in again and load the form fresh from
            // the server.
            logOut();

            // The form now loads under the new name; the gender field, untouched, is still shown.
            String texts = shown(profile("Amy Lin"));
            assertTrue(texts, texts.contains("amy.lin@example.com"));
            assertTrue(texts, texts.contains("Female"));
        } finally {
            amy().add("Vip", saved);
        }
    }

    @Test
    public void normalMemberBindsAStoreMembership() throws Exception {
        JsonObject saved = amy().getAsJsonObject("Vip").deepCopy();
        try {
            // Switches the member to a normal status so that the store-membership binding applies
            // to them.
            amy().getAsJsonObject("Vip").addProperty("StatusTypeDef", "Normal");
            // The profile screen links here only with the shop's store-membership setting, which
            // this shop doesn't have; the binding screen is opened as that link opens it.
            FragmentActivity home = memberHomeWithSideBar();
            shownOnce(home, "Amy Chen");
            TargetActivityNavigator.create(MemberZoneSettingFragment2.class).launch(home);
            Activity binding = next();
            // The binding screen also shows the member's name once it has loaded.
            assertTrue(shownOnce(binding, "Store member number").contains("Amy Chen"));
            // The only empty edit field on the binding screen is the store member number.
            field(binding.getWindow().getDecorView(), "").setText("S-0630-77");
            binding.findViewById(R.id.submit_button).performClick();
            waitFor(binding::isFinishing);
            assertTrue(binding.isFinishing());
            // On binding, the server's record changes status to "LocationVip" and keeps the
            // entered code.
            assertEquals("LocationVip", amy().getAsJsonObject("Vip").get("StatusTypeDef").getAsString());
            assertEquals("S-0630-77", amy().getAsJsonObject("Vip").get("OuterMemberCode").getAsString());
        } finally {
            amy().add("Vip", saved);
        }
    }

    @Test
    public void emptyRequiredNameIsRefusedBeforeSaving() throws Exception {
        Activity profile = profile("Amy Chen");
        // Clearing the required name makes the form's check refuse the save.
        field(profile.getWindow().getDecorView(), "Amy Chen").setText("");
        profile.findViewById(R.id.memberzone_action_button).performClick();
        idle();
        assertTrue(StartTest.dialogShown("Please check these fields: Name"));
        // The screen stays open and the server's name is unchanged, showing that nothing was sent.
        assertFalse(profile.isFinishing());
        assertEquals("Amy Chen", amy().getAsJsonObject("Vip").get("FullName").getAsString());
    }

    /** Taps the row of the screen's list that shows the text. */
    private static void tapRow(Activity screen, String text) {
        // Searches only the rows currently laid out. The child index i is passed as the position,
        // which matches the adapter position only while the list is at its top.
        android.widget.ListView list = (android.widget.ListView) screen.findViewById(android.R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppStart.visibleTexts(list.getChildAt(i)).contains(text)) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                idle();
                return;
            }
        }
        // Fails the test with the text that was looked for.
        throw new AssertionError(text + " not listed");
    }

    /** Taps OK on the employee's confirmation. */
    private static void confirm() {
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The side bar's referee entry: the store list. */
    private static Activity refereeStores() throws Exception {
        FragmentActivity home = memberHomeWithSideBar();
        // The side bar's referee entry carries the label "Simple page".
        tap(home.findViewById(R.id.side_bar_recyclerview), "Simple page");
        idle();
        Activity stores = next();
        // Both stores being listed shows that the store list has loaded.
        assertTrue(shownOnce(stores, "Da'an store").contains("Taichung store"));
        return stores;
    }

    @Test
    public void chosenStoreEmployeeIsRecordedAsTheReferee() throws Exception {
        try {
            Activity stores = refereeStores();
            // Choosing a store opens its employee list in a new screen.
            tapRow(stores, "Da'an store");
            Activity employees = next();
            String texts = shownOnce(employees, "Ben Wu");
            // Only the store's own staff, after the "not specified" entry.
            assertTrue(texts, texts.contains("Cindy Lee"));
            assertFalse(texts, texts.contains("David Chang"));
            // Tapping an employee asks for confirmation before anything is sent; confirm() taps
            // OK.
            tapRow(employees, "Ben Wu");
            idle();
            confirm();
            waitFor(employees::isFinishing);
            // The server records the referee's name together with the store it came from.
            assertEquals("Ben Wu", amy().getAsJsonObject("Referee").get("Name").getAsString());
            assertEquals("Da'an store", amy().getAsJsonObject("Referee").get("LocationName").getAsString());

            // The side bar's entry now tells the referee instead of asking again.
            FragmentActivity home = homeWithSideBar();
            // With a referee set, the same entry shows a dialog naming them instead of opening the
            // store list.
            tap(home.findViewById(R.id.side_bar_recyclerview), "Simple page");
            idle();
            assertTrue(StartTest.dialogShown("Your referee is already set: Ben Wu (Da'an store)."));
        } finally {
            // Removes the referee whatever the test reached, so the next test starts without one.
            amy().remove("Referee");
        }
    }

    @Test
    public void secondRefereeIsRefusedWithTheServersMessage() throws Exception {
        JsonObject earlier = new JsonObject();
        earlier.addProperty("Name", "Cindy Lee");
        earlier.addProperty("LocationName", "Da'an store");
        // A referee already on the record, so the server turns the new choice down.
        amy().add("Referee", earlier);
        try {
            Activity stores = refereeStores();
            tapRow(stores, "Taichung store");
            Activity employees = next();
            shownOnce(employees, "David Chang");
            tapRow(employees, "David Chang");
            idle();
            confirm();
            // The refusal arrives as the server's message, shown in a dialog.
            waitFor(() -> StartTest.dialogShown("您已設定過推薦人"));
            assertTrue(StartTest.dialogShown("您已設定過推薦人"));
            // The earlier referee stays on the record.
            assertEquals("Cindy Lee", amy().getAsJsonObject("Referee").get("Name").getAsString());
        } finally {
            amy().remove("Referee");
        }
    }
}
