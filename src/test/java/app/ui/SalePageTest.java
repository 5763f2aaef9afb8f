/*
 * Drives the product page under Robolectric. Each test opens the app from a link or from the
 * launcher through StartTest.start, waits until the expected texts are visible, then taps views
 * and checks toasts, the cart count in shared preferences, started intents and side-bar screens.
 * Results arrive asynchronously, so the helpers toastOnce and pick poll the main looper in 100 ms
 * steps. ShopServer.start runs once for the class, and the login session is cleared after every
 * test so a login from one test does not carry into the next. The browse-history and favourites
 * tests read state written while the product page was shown earlier in the same test.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.facebook.FacebookActivity;
import com.torlanix.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import shopserver.CartRoutes;
import shopserver.ShopServer;

import static app.ui.StartTest.last;
import static app.ui.StartTest.idle;
import static app.ui.StartTest.shown;
import static app.ui.StartTest.shownOnce;
import static app.ui.StartTest.start;
import static app.ui.StartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 8 and 9: the product page, add to cart, favourites and browse history. */
@RunWith(RobolectricTestRunner.class)
public class SalePageTest {

    @BeforeClass
    public static void startShopServer() {
        ShopServer.start();
    }

    @After
    public void logOut() {
        // Tests that call LoginTest.logIn would otherwise leave the application logged in for the
        // tests that run after them in this class.
        LoginSessionManager.getInstance(RuntimeEnvironment.getApplication()).logout();
    }

    /** The toast shown once it shows, or after 15 seconds. */
    static String toastOnce() throws InterruptedException {
        // Polls up to 150 times, each time advancing the main looper's clock by 100 ms and
        // sleeping 100 ms of real time so that work on other threads can post its toast; 150 × 100
        // ms gives the 15-second bound. If no toast appears, the result is the text of whatever
        // toast is latest, which is null when none has shown since the last reset.
        for (int i = 0; i < 150 && ShadowToast.getLatestToast() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    static int cartCount(Activity activity) {
        // Reads the count the app stored under "shoppingCart.count" in the default shared
        // preferences. The default of -1 comes back when no count has been stored yet.
        return PreferenceManager.getDefaultSharedPreferences(activity).getInt("shoppingCart.count", -1);
    }

    /** Opens the add-to-cart dialog, picks the SKU and adds one. */
    static String addToCart(Activity page, String sku) throws InterruptedException {
        // The last argument is the text of the dialog's button that confirms the addition; the
        // returned value is the toast that follows it.
        return pick(page, "Add to cart", sku, "加入購物車");
    }

    /** Taps the page's button, picks the SKU in the dialog it opens and taps the dialog's action. */
    static String pick(Activity page, String button, String sku, String action) throws InterruptedException {
        // tap searches the page's whole decor view for the button text and clicks the nearest
        // clickable ancestor of that text.
        tap(page.getWindow().getDecorView(), button);
        idle();
        // Assumes the button opened a dialog, because getLatestDialog returns the most recently
        // created one, which would be an older dialog if none opened.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The SKUs show once the dialog has the stock of each.
        for (int i = 0; i < 150 && !AppStart.visibleTexts(dialog).contains(sku); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // If the SKU never became visible within the 15 seconds, tap fails its "not shown"
        // assertion here.
        tap(dialog, sku);
        idle();
        // Without the reset, toastOnce could return at once with the toast of an earlier step,
        // such as the first addToCart in the same test.
        ShadowToast.reset();
        tap(dialog, action);
        return toastOnce();
    }

    @Test
    public void linkOpensTheProductPageWithPriceAndSales() throws Exception {
        // last takes the final activity the launch chain reached, which for this link must be the
        // product page.
        Activity page = last(start("/salepage/index/1003"));

        assertEquals(SalePageActivity.class, page.getClass());
        String texts = shownOnce(page, "Iron pan");
        assertTrue(texts, texts.contains("Iron pan"));
        assertTrue(texts, texts.contains("$890"));
        assertTrue(texts, texts.contains("$990"));
        // contains matches substrings across the joined texts, so "60" would also be satisfied by
        // a longer text that includes those digits.
        assertTrue(texts, texts.contains("60"));
    }

    @Test
    public void pickedSkuGoesIntoTheCartAndTheCountFollows() throws Exception {
        Activity page = last(start("/salepage/index/1003"));
        shownOnce(page, "Iron pan");

        assertEquals("加入購物車成功", addToCart(page, "32 cm"));
        // Reading the count between the two additions makes the check relative to whatever the
        // cart already held. For example, a count of 3 after the 32 cm addition must become 4
        // after the 28 cm one, because a different SKU adds a new line.
        int count = cartCount(page);
        assertEquals("加入購物車成功", addToCart(page, "28 cm"));
        assertEquals(count + 1, cartCount(page));
    }

    @Test
    public void buyNowAddsTheItemAndOpensCheckOutWithIt() throws Exception {
        // Empties the carts held by CartRoutes before logging in, so the checkout screen built
        // below starts with only the item bought here.
        CartRoutes.carts.clear();
        LoginTest.logIn();
        Activity page = last(start("/salepage/index/1003"));
        shownOnce(page, "Iron pan");

        pick(page, "Buy now", "32 cm", "立即結帳");
        // getNextStartedActivity pops the oldest intent the application recorded. Robolectric does
        // not launch it, so the checkout activity is built from it explicitly on the next lines.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), next.getComponent().getClassName());
        String texts = shownOnce(Robolectric.buildActivity(CheckoutActivity.class, next).setup().get(), "Spec:32 cm");
        assertTrue(texts, texts.contains("Iron pan"));
        assertTrue(texts, texts.contains("Spec:32 cm"));
    }

    @Test
    public void menuListsTheSharesAndItsLinkShareOpensFacebooksDialog() throws Exception {
        Activity page = last(start("/salepage/index/1003"));
        shownOnce(page, "Iron pan");

        // The menu button opens an AlertDialog whose ListView rows are the share targets.
        page.findViewById(R.id.ib_menu).performClick();
        idle();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(Arrays.asList("Facebook", "LINE", "SMS", "Email"), AppStart.visibleTexts(menu));
        // Clicks row 0, the Facebook entry according to the order asserted just above.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        idle();

        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), next.getComponent().getClassName());
        // The FacebookActivity intent carries its arguments as a bundle under the METHOD_ARGS key,
        // and the "params" bundle inside it holds the shared link. Only the path suffix is
        // checked, so the host part of the link does not matter.
        String link = next.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS").getBundle("params").getString("link");
        assertTrue(link, link.endsWith("/ref/630/SalePage/1003"));
        // Building the activity with the intent checks that it stays open instead of finishing
        // immediately on these arguments.
        assertFalse(Robolectric.buildActivity(FacebookActivity.class, next).setup().get().isFinishing());
    }

    @Test
    public void toolbarOfTheProductPageOpensSearchAndTheCart() throws Exception {
        LoginTest.logIn();
        Activity page = last(start("/salepage/index/1003"));
        shownOnce(page, "Iron pan");

        page.findViewById(R.id.search_button).performClick();
        idle();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        // The search intent was already popped, so this second call returns the intent started by
        // the badge click.
        page.findViewById(R.id.button_badge).performClick();
        idle();
        next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void moreOfTheCategoryListsTheOthersNotThePageItself() throws Exception {
        Activity page = last(start("/salepage/index/1001"));
        String texts = shownOnce(page, "Red cup");

        assertTrue(texts, texts.contains("Red cup"));
        // indexOf equals lastIndexOf when "Blue cup" appears once, and also when it is absent
        // (both -1). The assertion therefore only rules out the text appearing twice or more.
        assertEquals(texts, texts.indexOf("Blue cup"), texts.lastIndexOf("Blue cup"));
        assertTrue(texts, !texts.contains("Iron pan"));
    }

    @Test
    public void soldOutProductCannotBeAdded() throws Exception {
        Activity page = last(start("/salepage/index/1002"));
        shownOnce(page, "Red cup");
        // shownOnce only waits for the page to load; shown then takes a fresh snapshot of the
        // visible texts for the checks.
        String texts = shown(page);

        assertTrue(texts, texts.contains(page.getString(R.string.sale_page_sold_out)));
        assertTrue(texts, !texts.contains("Add to cart"));
    }

    @Test
    public void viewedProductShowsInTheBrowseHistory() throws Exception {
        // Only opening the product page and waiting for its title precedes the home screen, so
        // this visit is the history entry the test expects.
        shownOnce(last(start("/salepage/index/1003")), "Iron pan");

        // start(null) launches without a link and ends on the home activity. It is cast to
        // FragmentActivity for its support fragment manager, and the drawer is opened without
        // animation so it is open right after idle.
        FragmentActivity home = (FragmentActivity) last(start(null));
        ((android.support.v4.widget.DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(android.support.v4.view.GravityCompat.START, false);
        idle();
        // tap scrolls the side-bar RecyclerView in half-height steps until the browse-record item
        // shows.
        tap(home.findViewById(R.id.side_bar_recyclerview), home.getString(R.string.side_menu_title_browse_record));

        String texts = shownOnce(home, "Iron pan");
        assertTrue(texts, texts.contains("Iron pan"));
    }

    @Test
    public void starredProductShowsInTheFavouritesOfTheSideBar() throws Exception {
        Activity page = last(start("/salepage/index/1003"));
        shownOnce(page, "Iron pan");
        // Clicking this view on the product page is the star action whose effect the favourites
        // list is checked for.
        page.findViewById(R.id.checked_group).performClick();
        idle();

        FragmentActivity home = (FragmentActivity) last(start(null));
        ((android.support.v4.widget.DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(android.support.v4.view.GravityCompat.START, false);
        idle();
        // The assertion below requires this drawer view to put SalePageListFragment into the main
        // frame.
        home.findViewById(R.id.BannerLayout).performClick();
        idle();

        android.support.v4.app.Fragment favourites = home.getSupportFragmentManager().findFragmentById(R.id.main_frame_fragment);
        assertEquals(SalePageListFragment.class, favourites.getClass());
        String texts = shownOnce(home, "Iron pan");
        assertTrue(texts, texts.contains("Iron pan"));
    }

    @Test
    public void removedFavouriteLeavesTheList() throws Exception {
        // Reuses the previous test as setup, including its assertions, so a failure in starring
        // also fails this test.
        starredProductShowsInTheFavouritesOfTheSideBar();
        FragmentActivity home = (FragmentActivity) last(start(null));
        ((android.support.v4.widget.DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(android.support.v4.view.GravityCompat.START, false);
        idle();
        home.findViewById(R.id.BannerLayout).performClick();
        idle();
        // The search for "Remove" is limited to the favourites fragment's view.
        View list = home.getSupportFragmentManager().findFragmentById(R.id.main_frame_fragment).getView();
        shownOnce(home, "Iron pan");

        tap(list, "Remove");
        idle();
        // The removal asks for confirmation in a dialog, and its yes button is tapped by the
        // button's string resource.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.Favorites_remove_favorite_dialog_yes_button));
        // Polls for up to 100 × 100 ms, about 10 seconds, until the list no longer shows the
        // product.
        for (int i = 0; i < 100 && AppStart.visibleTexts(list).contains("Iron pan"); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }

        assertTrue(!AppStart.visibleTexts(list).contains("Iron pan"));
    }

    @Test
    public void homeItemOpensItsProductPage() throws Exception {
        Activity home = last(start(null));
        shownOnce(home, "Iron pan");

        tap(home.getWindow().getDecorView(), "Iron pan");
        idle();

        android.content.Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(SalePageActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the comparison instead of matching.
        assertEquals(1003, next.getIntExtra("com.torlanix.product.extra.salePageId", 0));
    }
}
