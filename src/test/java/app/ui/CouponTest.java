/*
 * Checks e-coupons (listing, taking, keying in a code) and in-store coupons (taking, using, serial
 * number) against the shop server, logging in through LoginTest.logIn where a member is needed.
 * CouponRoutes.reset before each test clears what the server records as taken, and the assertions
 * read CouponRoutes.eCoupons and CouponRoutes.taken by member key. The helpers poll the main
 * looper in 100 ms steps until a dialog or toast shows a text, collect shown views by type, and
 * open the screen the app last asked to start. Some tests call fragment callbacks directly to
 * replay a take or a use on a page that has not been reloaded.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.ecoupon.ECouponDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.CouponRoutes;
import shopserver.ShopServer;

import static app.ui.StartTest.idle;
import static app.ui.StartTest.last;
import static app.ui.StartTest.shownOnce;
import static app.ui.StartTest.start;
import static app.ui.StartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 18, 19: e-coupons (list, take, code) and in-store coupons (take, use, serial number). */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    private static ShopServer server;

    @BeforeClass
    public static void startShopServer() {
        server = ShopServer.start();
    }

    @Before
    public void forgetTakenCoupons() {
        // Without this, a coupon taken in one test would be refused in the next.
        CouponRoutes.reset();
    }

    @After
    public void logOut() {
        // Each test begins as a guest. The out-of-stock and side-bar tests rely on this because
        // they do not log in.
        LoginSessionManager.getInstance(RuntimeEnvironment.getApplication()).logout();
    }

    /** The shown views of the type under the view, in layout order. */
    private static <T extends View> List<T> views(View view, Class<T> type) {
        // Depth-first, parent before children, so the result follows layout order. A group that is
        // not visible hides its whole subtree, because its children are never visited.
        List<T> found = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE && type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(views(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Waits until a shown dialog has the text (or 15 seconds). */
    private static Dialog dialogOnce(String text) throws InterruptedException {
        // Each of the 150 rounds advances the looper 100 ms and sleeps 100 ms, so the wait lasts
        // about 15 seconds. isShowing filters out dialogs that were shown earlier and have since
        // closed.
        for (int i = 0; i < 150; i++) {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && AppStart.visibleTexts(dialog.getWindow().getDecorView()).contains(text)) return dialog;
            }
            waitBriefly();
        }
        throw new AssertionError("no dialog shows " + text);
    }

    /** Waits until the latest toast is the text (or 15 seconds). */
    private static void toastOnce(String text) throws InterruptedException {
        // Polls for up to about 15 seconds; the assertEquals that follows reports the last toast
        // if the text never came.
        for (int i = 0; i < 150 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) waitBriefly();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void waitBriefly() throws InterruptedException {
        // idleFor moves the main looper's clock ahead and runs the tasks due by then. The real
        // sleep gives other threads time to answer.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Thread.sleep(100);
    }

    private static void confirm(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The screen the app started last (after a tap), opened. */
    private static Activity next() throws Exception {
        // getNextStartedActivity removes the intent it returns, so each call sees the next started
        // screen.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        return AppStart.follow(intent, 1, 500).get(0);
    }

    private static ECouponListFragment eCouponList(Activity list) {
        // The e-coupon list sits among the child fragments of the first top-level fragment;
        // findFirst().get() throws if it is absent.
        return (ECouponListFragment) ((ContentHolderActivity) list).getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof ECouponListFragment).findFirst().get();
    }

    @Test
    public void memberTakesAnECouponThenGetsAnotherWithACode() throws Exception {
        LoginTest.logIn();
        Activity list = last(start("/ecoupon/list"));
        shownOnce(list, "Take by 2027-01-31");
        // The first row is the 100 off coupon, still to take.
        views(root(list), ECouponStatusButton.class).get(0).performClick();

        // Confirming the take is what makes the server record coupon 401 for the member.
        confirm(dialogOnce(list.getString(R.string.ecoupon_confirm_universal)));
        String texts = shownOnce(list, "Taken");
        assertTrue(texts, texts.contains("Taken"));
        assertEquals(Arrays.asList(401), CouponRoutes.eCoupons.get("0911111111"));

        // The first code key-in view shown. The code welcome200 adds coupon 404, after 401.
        CouponKeyInView keyIn = views(root(list), CouponKeyInView.class).get(0);
        keyIn.codeInput.setText("welcome200");
        keyIn.findViewById(R.id.coupon_keyin).performClick();
        confirm(dialogOnce("折價券領取成功"));
        assertEquals(Arrays.asList(401, 404), CouponRoutes.eCoupons.get("0911111111"));
        // The member's e-coupons (the link of the tab "my e-coupons") hold both.
        String mine = shownOnce(last(start("/ecoupon/myecoupon")), "$200");
        assertTrue(mine, mine.contains("$100") && mine.contains("$200"));
    }

    @Test
    public void memberTakesAnECouponOnItsDetailPageOnce() throws Exception {
        LoginTest.logIn();
        Activity detail = last(start("/ecoupon/detail/401"));
        shownOnce(detail, "100 off any order");
        // The button text ends in two spaces, which the tap match must include.
        tap(root(detail), "我要領取  ");
        confirm(dialogOnce(detail.getString(R.string.my_coupon_popup_text)));
        assertEquals(Arrays.asList(401), CouponRoutes.eCoupons.get("0911111111"));

        // The dialog's button leads to the member's e-coupons, which hold it.
        Intent mine = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String texts = shownOnce(last(AppStart.follow(mine, 2, 3000)), "$100");
        assertTrue(texts, texts.contains("$100") && texts.contains("My e-coupons"));

        // A second take from the page (not reloaded) is refused.
        ECouponDetail coupon = new ECouponDetail();
        // Only the Id is set, which is enough for onCouponTaken to repeat the take. The server
        // refuses it, and the member still holds 401 only.
        coupon.Id = 401;
        ((ECouponDetailFragment) ((ContentHolderActivity) detail).getSupportFragmentManager().getFragments().get(0)).onCouponTaken(coupon);
        dialogOnce("您已領取過此折價券");
        assertEquals(Arrays.asList(401), CouponRoutes.eCoupons.get("0911111111"));
    }

    @Test
    public void secondTakeOfAnECouponIsRefused() throws Exception {
        LoginTest.logIn();
        Activity list = last(start("/ecoupon/list"));
        shownOnce(list, "Take by 2027-01-31");
        // Calling onDetailLoaded with the adapter's first coupon leads to the same take
        // confirmation that a tap does.
        ECouponDetail first = eCouponList(list).eCouponAdapter.coupons.get(0);
        eCouponList(list).onDetailLoaded(first);
        confirm(dialogOnce(list.getString(R.string.ecoupon_confirm_universal)));

        // A second take (a list not yet refreshed) is refused with the server's word.
        eCouponList(list).onDetailLoaded(first);
        // The refusal text arrives as a toast here, while the detail page shows it in a dialog.
        toastOnce("您已領取過此折價券");
        assertEquals(Arrays.asList(401), CouponRoutes.eCoupons.get("0911111111"));
    }

    @Test
    public void wrongCodeIsRefusedAndGivesNoCoupon() throws Exception {
        LoginTest.logIn();
        Activity list = last(start("/ecoupon/list"));
        CouponKeyInView keyIn = views(root(list), CouponKeyInView.class).get(0);
        // An unknown code: the member gets no entry in eCoupons at all, not even an empty one.
        keyIn.codeInput.setText("NOSUCHCODE");
        keyIn.findViewById(R.id.coupon_keyin).performClick();

        toastOnce("券號錯誤，請重新輸入");
        assertFalse(CouponRoutes.eCoupons.containsKey("0911111111"));
    }

    @Test
    public void outOfStockECouponShowsAllTaken() throws Exception {
        Activity list = last(start("/ecoupon/list"));
        shownOnce(list, "Take by 2027-01-31");
        List<ECouponStatusButton> buttons = new ArrayList<>();
        ECouponListFragment fragment = eCouponList(list);
        // The second coupon has no stock left.
        assertEquals(402, fragment.eCouponAdapter.coupons.get(1).Id);
        // RecyclerView binds views only for rows near the screen, so the row is scrolled to before
        // its button is looked for.
        fragment.recyclerView.scrollToPosition(1);
        idle();
        buttons.addAll(views(fragment.recyclerView, ECouponStatusButton.class));
        // The out-of-stock button is disabled and reads "All taken".
        assertTrue(buttons.stream().anyMatch(b -> !b.isEnabled() && "All taken".contentEquals(b.getText())));
    }

    @Test
    public void memberTakesTheFirstDownloadECoupon() throws Exception {
        LoginTest.logIn();
        Activity list = last(start("/ecoupon/list"));
        shownOnce(list, "Take by 2027-01-31");
        ECouponListFragment fragment = eCouponList(list);
        // The third coupon, 403, is drawn with ECouponFirstDownloadView, and its take button is
        // found inside that row.
        assertEquals(403, fragment.eCouponAdapter.coupons.get(2).Id);
        fragment.recyclerView.scrollToPosition(2);
        idle();

        ECouponFirstDownloadView row = views(fragment.recyclerView, ECouponFirstDownloadView.class).get(0);
        views(row, ECouponStatusButton.class).get(0).performClick();
        confirm(dialogOnce(list.getString(R.string.ecoupon_confirm_universal)));
        assertEquals(Arrays.asList(403), CouponRoutes.eCoupons.get("0911111111"));
    }

    @Test
    public void sideBarOpensTheECouponsWithTheirCodeBar() throws Exception {
        // As a guest, the side bar still opens the e-coupon tabs.
        FragmentActivity home = (FragmentActivity) last(start(null));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idle();
        tap(home.findViewById(R.id.side_bar_recyclerview), home.getString(R.string.ga_event_action_Metion_card));

        String texts = shownOnce(home, "Take by 2027-01-31");
        assertTrue(texts, texts.contains("$100") && texts.contains("My e-coupons"));
        assertEquals(ECouponTabFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.main_frame_fragment).getClass());
        // Exactly one code key-in view is shown across the tabs.
        assertEquals(1, views(root(home), CouponKeyInView.class).size());
    }

    @Test
    public void sideBarListsInStoreCouponsAndTakingOneAsksForLoginFirst() throws Exception {
        FragmentActivity home = (FragmentActivity) last(start(null));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idle();
        tap(home.findViewById(R.id.side_bar_recyclerview), home.getString(R.string.side_menu_category_title_port_coupon));
        String texts = shownOnce(home, "Free tote");
        assertTrue(texts, texts.contains("100 off over 1000"));

        tap(root(home), "100 off over 1000");
        // Tapping a coupon starts its detail screen, which next() opens.
        Activity detail = next();
        shownOnce(detail, "Take coupon");
        tap(root(detail), "Take coupon");
        idle();

        // A guest's take opens MainActivity for login, and nothing is recorded as taken.
        Intent login = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(CouponRoutes.taken.containsKey("0911111111"));
    }

    @Test
    public void memberTakesAnInStoreCouponUsesItOnceAndGetsASerialNumber() throws Exception {
        LoginTest.logIn();
        Activity detail = last(start("/coupon/detail/301"));
        shownOnce(detail, "Take coupon");
        tap(root(detail), "Take coupon");
        // After the take, the same button changes to "Use coupon".
        shownOnce(detail, "Use coupon");

        tap(root(detail), "Use coupon");
        confirm(dialogOnce(detail.getString(R.string.coupon_detail_fragment_string_2)));
        Activity use = next();
        String texts = shownOnce(use, "S301009001");
        assertTrue(texts, texts.contains("S301009001"));
        // taken maps member to coupon id to a JSON object, whose used flag the use sets to true.
        assertTrue(CouponRoutes.taken.get("0911111111").get(301).get("used").getAsBoolean());

        // The same use again (the detail page not yet reloaded) is refused.
        tap(root(detail), "Use coupon");
        // The stale page still offers the use; confirming it opens the next screen, which shows
        // the refusal dialog.
        confirm(dialogOnce(detail.getString(R.string.coupon_detail_fragment_string_2)));
        next();
        dialogOnce("此優惠券已使用過");
    }
}
