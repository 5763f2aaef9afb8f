/*
 * Tests app start and navigation, and provides the helpers the other test classes import
 * statically: start launches with an optional link and returns the screens opened, last takes the
 * final one, shown and shownOnce read visible texts, tap clicks by text, and idle advances the
 * main looper. Tests edit the shop JSON the server object holds (its status and layouts), and
 * reopenShop puts the status back after each test so later tests see an online, enabled shop. The
 * waiting helpers poll in 100 ms steps with real sleeps, for at most 15 seconds.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torlanix.R;
import com.torlanix.WelcomePageActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 1-4: the start, the side bar, links and the home page (its tabs, sections and banners), against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Kept in a field so tests can edit the JSON reached through server.shop and server.find while
     * the app runs.
     */
    private static ShopServer server;

    @BeforeClass
    public static void startShopServer() {
        server = ShopServer.start();
    }

    @After
    public void reopenShop() {
        // addProperty replaces an existing key's value, which undoes the maintenance or suspended
        // status a test set.
        status().addProperty("Status", "online");
        status().addProperty("ShopEnabled", true);
    }

    private static JsonObject status() {
        return server.shop.getAsJsonObject("status");
    }

    static List<Activity> start(String link) throws Exception {
        // The list holds the activities AppStart.follow opened, in order, starting with the
        // launcher's; a null link starts the app without one.
        return AppStart.follow(AppStart.launcherIntent(link), 3, 3000);
    }

    static Activity last(List<Activity> screens) {
        // Throws IndexOutOfBoundsException when the list is empty.
        return screens.get(screens.size() - 1);
    }

    static String shown(Activity activity) {
        // Joins with newlines, so contains checks on the result can match text inside any single
        // visible text.
        return String.join("\n", AppStart.visibleTexts(activity.getWindow().getDecorView()));
    }

    static boolean dialogShown(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // ShadowDialog.getShownDialogs also keeps dialogs that were later dismissed, so only
            // those still showing count.
            if (dialog.isShowing() && AppStart.visibleTexts(dialog.getWindow().getDecorView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Taps the shown view with the text, as a finger would: the nearest clickable view takes it. A
     * list is scrolled until the text shows.
     */
    static void tap(View root, String text) {
        View view = find(root, text);
        RecyclerView list = root instanceof RecyclerView ? (RecyclerView) root : null;
        // Scrolls only when root is itself a RecyclerView, up to 20 times by half its height,
        // checking for the text after each scroll. A list of height 0 does not move, and the loop
        // ends with the assertion below.
        for (int scrolls = 0; view == null && list != null && scrolls < 20; scrolls++) {
            list.scrollBy(0, list.getHeight() / 2);
            idle();
            view = find(root, text);
        }
        assertTrue(text + " not shown", view != null);
        // Climbs parents until one has a click listener, as a touch on a row's label reaches the
        // row. A chain with no listener ends in a cast or null-pointer failure at the root.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // Views that are not VISIBLE are skipped together with all their children, so texts in
        // hidden branches are never tapped.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the whole text exactly, with no trimming, unlike find in
        // SearchTest.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen's texts once the text shows, or after 15 seconds. */
    static String shownOnce(Activity activity, String text) throws InterruptedException {
        // 150 steps of 100 ms of looper time plus 100 ms of real sleep give the 15-second bound.
        // The final read happens whether or not the text appeared.
        for (int i = 0; i < 150 && !shown(activity).contains(text); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        return shown(activity);
    }

    static void idle() {
        // Advances the main looper's clock by 2 seconds and runs the tasks due within that time,
        // without sleeping in real time.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The screen that the last tap started, opened (and the one it starts in turn, as a redirect does). */
    static Activity next() throws Exception {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        // Follows the started intent as start does, so a screen that immediately starts another
        // ends on that one.
        return last(AppStart.follow(intent, 2, 1000));
    }

    @Test
    public void startOpensTheHomePageBuiltFromTheShopsData() throws Exception {
        Activity home = last(start(null));

        assertEquals(HomeActivity.class, home.getClass());
        String texts = shownOnce(home, "熱銷排行榜");
        // The ranking section and the recommended products come from the stand-in's shop.
        assertTrue(texts, texts.contains("熱銷排行榜"));
        assertTrue(texts, texts.contains("Iron pan"));
    }

    @Test
    public void serverNotOnlineKeepsTheSplashWithItsMessage() throws Exception {
        // Changes the status in the shop data the app reads at start; reopenShop restores it
        // afterwards.
        status().addProperty("Status", "maintenance");

        List<Activity> screens = start(null);

        // The Application comes from the manifest, and the launcher shows its splash layout.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ShopApplication);
        // The launch chain stops at the splash screen because the app does not go on to the home
        // screen.
        assertEquals(1, screens.size());
        assertEquals(WelcomePageActivity.class, screens.get(0).getClass());
        assertTrue(screens.get(0).findViewById(R.id.imageView_logo).isShown());
        assertTrue(dialogShown("The shop is under maintenance."));
    }

    @Test
    public void suspendedShopIsToldOnTheHomeScreen() throws Exception {
        // With the shop disabled the home screen still opens, and it is expected to show the
        // suspended message in a dialog.
        status().addProperty("ShopEnabled", false);

        Activity home = last(start(null));

        assertTrue(dialogShown(home.getString(R.string.welcome_page_app_suspended)));
    }

    @Test
    public void sideBarItemOpensItsScreenInTheMainFrame() throws Exception {
        FragmentActivity home = (FragmentActivity) last(start(null));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idle();

        // tap scrolls the side-bar list until the browse-record entry is visible.
        tap(home.findViewById(R.id.side_bar_recyclerview), home.getString(R.string.side_menu_title_browse_record));
        idle();

        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.main_frame_fragment);
        assertEquals(BrowseRecordFragment.class, shown.getClass());
    }

    @Test
    public void linkOpensItsScreen() throws Exception {
        Activity category = last(start("/shop/salepagecategory/20"));

        assertEquals(ContentHolderActivity.class, category.getClass());
        String texts = shownOnce(category, "Canvas tote");
        assertTrue(texts, texts.contains("Canvas tote"));
        assertTrue(texts, !texts.contains("Iron pan"));
    }

    @Test
    public void linkWithASortTheAppHasNotOpensTheCategory() throws Exception {
        Activity category = last(start("/shop/salepagecategory/20?o=newest"));

        assertEquals(ContentHolderActivity.class, category.getClass());
        String texts = shownOnce(category, "Canvas tote");
        assertTrue(texts, texts.contains("Canvas tote"));
    }

    @Test
    public void eachHomeTabShowsItsPage() throws Exception {
        Activity home = last(start(null));
        shownOnce(home, "熱銷排行榜");
        ViewPager pager = home.findViewById(R.id.pager);
        // Each pair holds a tab label and a text that its page must show. The home tab comes last,
        // so the pager ends on its first page.
        String[][] tabs = {{"全部商品", "Red cup"}, {"熱銷排行", "Iron pan"}, {"最新消息", "Seasoning an iron pan"}, {"首頁", "熱銷排行榜"}};

        for (String[] tab : tabs) {
            tap(home.findViewById(R.id.second_level_tabs), tab[0]);
            assertTrue(tab[0], pageShownOnce(pager, tab[1]).contains(tab[1]));
        }
    }

    /** The texts of the pager's page on screen once the text shows there (its list scrolled), or after 15 seconds. */
    private static List<String> pageShownOnce(ViewPager pager, String text) throws InterruptedException {
        List<String> texts = null;
        for (int i = 0; i < 150; i++) {
            // The page is read again on each attempt, taken from the fragment the adapter gives
            // for the current index, because its view can change while it loads.
            View page = ((DetailPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            texts = AppStart.visibleTexts(page);
            if (texts.contains(text)) {
                break;
            }
            RecyclerView list = page.findViewById(R.id.cell_list);
            if (list != null) {
                // Scrolling half a screen per step brings rows further down into view; pages
                // without cell_list are only waited on.
                list.scrollBy(0, list.getHeight() / 2);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        return texts;
    }

    @Test
    public void moreOnTheRankingSectionOpensTheRanking() throws Exception {
        Activity home = last(start(null));
        shownOnce(home, "熱銷排行榜");

        // tap scrolls the home list until the section's More text is visible.
        tap(home.findViewById(R.id.cell_list), "More");

        FragmentActivity ranking = (FragmentActivity) next();
        String texts = shownOnce(ranking, "Iron pan");
        // The ranking screen holds WeeklyRankingFragment in its container.
        assertEquals(WeeklyRankingFragment.class, ranking.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
        assertTrue(texts, texts.contains("Iron pan"));
    }

    @Test
    public void homeBannersOpenTheirTargets() throws Exception {
        Activity home = last(start(null));
        shownOnce(home, "熱銷排行榜");
        ViewPager carousel = home.findViewById(R.id.banner);

        // The carousel: Kitchen sorted as its banner says, the Iron pan's page, the winter fair's web page.
        tapPage(carousel, 0);
        // Each tapPage is followed by next(), which consumes the intent that tap started.
        String texts = shownOnce(next(), "Price: high to low");
        assertTrue(texts, texts.contains("Price: high to low") && texts.contains("Iron pan") && !texts.contains("Canvas tote"));
        tapPage(carousel, 1);
        Activity product = next();
        assertEquals(SalePageActivity.class, product.getClass());
        assertTrue(shownOnce(product, "Iron pan").contains("Iron pan"));
        tapPage(carousel, 2);
        WebViewFragment web = (WebViewFragment) ((FragmentActivity) next()).getSupportFragmentManager().findFragmentById(R.id.container);
        // ShadowWebView records the last URL loaded into the fragment's webView.
        assertEquals("https://www.example.com/winter-fair", Shadows.shadowOf(web.webView).getLastLoadedUrl());

        // The banner below it: Bags.
        RecyclerView list = home.findViewById(R.id.cell_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Clicks the first bound row whose holder is an AdImageViewHolder, so the banner must
            // already be on screen without scrolling.
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof AdImageViewHolder) {
                list.getChildAt(i).performClick();
                break;
            }
        }
        texts = shownOnce(next(), "Canvas tote");
        assertTrue(texts, texts.contains("Canvas tote") && !texts.contains("Iron pan"));
    }

    @Test
    public void categoryBannerWithoutSortOrModeLeavesTheHomePage() throws Exception {
        // Edits the TargetInfo of the first carousel entry in the layout whose Code is
        // MobileHome_Carousel, clearing its TargetProperty before the app reads the layouts.
        JsonObject target = server.find("layouts", "Code", "MobileHome_Carousel").getAsJsonArray("Data")
                .get(0).getAsJsonObject().getAsJsonObject("TargetInfo");
        target.addProperty("TargetProperty", "");
        try {
            Activity home = last(start(null));
            shownOnce(home, "熱銷排行榜");

            tapPage(home.findViewById(R.id.banner), 0);

            // The banner names no list to open, so its screen closes again.
            assertTrue(next().isFinishing());
        } finally {
            // Restores the value in finally so a failure here does not change the carousel for
            // later tests.
            target.addProperty("TargetProperty", "o=h&m=b");
        }
    }

    /** Taps the carousel's page of that index, once it shows. */
    private static void tapPage(ViewPager carousel, int index) {
        // The carousel may be scrolling to that page by itself: it is sent to the next one first.
        carousel.setCurrentItem(index + 1, false);
        // Leaving and returning without smooth scrolling makes the pager settle on the index.
        carousel.setCurrentItem(index, false);
        // Measuring and laying out at the pager's current size updates the children's positions
        // for the new current item before they are compared.
        carousel.measure(View.MeasureSpec.makeMeasureSpec(carousel.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(carousel.getHeight(), View.MeasureSpec.EXACTLY));
        carousel.layout(carousel.getLeft(), carousel.getTop(), carousel.getRight(), carousel.getBottom());
        for (int i = 0; i < carousel.getChildCount(); i++) {
            // The shown page is the child whose left edge equals the scroll offset. With no page
            // margin, index 2 of a 1080-pixel-wide pager has left 2160 and scrollX 2160.
            if (carousel.getChildAt(i).getLeft() == carousel.getScrollX()) {
                carousel.getChildAt(i).performClick();
                return;
            }
        }
        // Reached when no child lines up with the scroll offset, for example when the pages have
        // not been laid out.
        throw new AssertionError("no page shown");
    }
}
