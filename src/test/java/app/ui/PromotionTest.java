/*
 * Robolectric tests of the promotion list's tabs, promotion pages with their baskets, and event
 * pages. Pages are reached through the home drawer or through link paths passed to
 * StartTest.start. The ShopServer is started once for the class. The one test that alters its data
 * calls ShopServer.start to get a server object, then restores the data in a finally block. Waits
 * advance the main looper in 100 ms steps up to 150 times. Basket tests pick a SKU in the dialog
 * that a product opens, then read the basket view's texts for the expected totals.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.torlanix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

import static app.ui.StartTest.dialogShown;
import static app.ui.StartTest.idle;
import static app.ui.StartTest.last;
import static app.ui.StartTest.shownOnce;
import static app.ui.StartTest.start;
import static app.ui.StartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 20-22: the promotion list, a promotion with its basket, and event pages. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    /** The side bar's group of events. */
    private static final String EVENTS = "\u6700\u65b0\u6d3b\u52d5";

    @BeforeClass
    public static void startShopServer() {
        // The returned server is not kept. The tests here reach it through the app, except where
        // one needs to change its data.
        ShopServer.start();
    }

    private static FragmentActivity homeWithSideBar() throws Exception {
        FragmentActivity home = (FragmentActivity) last(start(null));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idle();
        return home;
    }

    private static void waitBriefly() throws InterruptedException {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(100);
    }

    /** The names of the promotions that the tab's list shows, once it has loaded (or 15 seconds). */
    private static List<String> listed(PromotionTabFragment tabs, Class<? extends BasePromotionFragment> type) throws InterruptedException {
        // 150 rounds of waitBriefly give the 15-second limit.
        for (int i = 0; i < 150; i++) {
            for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
                // A tab's list counts as loaded once its RecyclerView has an adapter. The names
                // are read from the fragment's adapter items in their display order.
                if (type.isInstance(f) && ((BasePromotionFragment) f).recyclerView.getAdapter() != null) {
                    List<String> names = new ArrayList<>();
                    for (PromotionItem item : ((BasePromotionFragment) f).adapter.items) names.add(item.getName());
                    return names;
                }
            }
            waitBriefly();
        }
        throw new AssertionError("no list of " + type.getSimpleName());
    }

    private static PromotionTabFragment openPromotionList() throws Exception {
        FragmentActivity home = homeWithSideBar();
        tap(home.findViewById(R.id.side_bar_recyclerview), home.getString(R.string.side_menu_category_title_activity));
        // Waits until the content frame holds a fragment, then casts it to the tab host.
        for (int i = 0; i < 150 && home.getSupportFragmentManager().findFragmentById(R.id.content_frame) == null; i++) waitBriefly();
        return (PromotionTabFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void shopWithoutCurrentPromotionsShowsTheEmptyList() throws Exception {
        ShopServer server = ShopServer.start();
        // remove returns the old value, which is kept so the finally block can add it back.
        com.google.gson.JsonElement promotions = server.shop.remove("promotions");
        try {
            FragmentActivity home = homeWithSideBar();
            tap(home.findViewById(R.id.side_bar_recyclerview), home.getString(R.string.side_menu_category_title_activity));
            // With no promotions, the frame holds the empty-list fragment.
            for (int i = 0; i < 150 && !(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof NoPromotionFragment); i++) waitBriefly();
            NoPromotionFragment empty = (NoPromotionFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            // The empty view may appear only after the load, so its visibility is polled before
            // the check.
            for (int i = 0; i < 150 && empty.emptyView.getVisibility() != View.VISIBLE; i++) waitBriefly();
            assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
            assertEquals(View.GONE, empty.recyclerView.getVisibility());
        } finally {
            server.shop.add("promotions", promotions);
        }
    }

    /** The promotion page that a link opens, once its products show. */
    private static Activity openPromotion(int id, String product) throws Exception {
        // Opens the promotion through its link path and waits until the product's name shows.
        Activity page = last(start("/promotion/detail/" + id));
        assertEquals(PromotionActivity.class, page.getClass());
        shownOnce(page, product);
        return page;
    }

    /** Adds one of the product to the promotion's basket; returns the basket's titles once recalculated. */
    private static String addToBasket(Activity page, String product, String sku, String expected) throws InterruptedException {
        PromotionDetailFragment2 detail = (PromotionDetailFragment2) ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.device_region);
        // Walks salePages until a title equals the product. The product must be on the page.
        int index = 0;
        while (!detail.salePages.get(index).list.getTitle().equals(product)) index++;
        // Remembers the latest dialog so the wait below ends only when a new one shows.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        // Calls the adapter's click listener directly instead of tapping a row.
        detail.itemAdapter.listener.onItemClick(detail.salePages.get(index), index);
        for (int i = 0; i < 150 && ShadowDialog.getLatestDialog() == before; i++) waitBriefly();
        // The SKU picker shows the SKUs once it has the stock of each; its confirm button puts one in the basket.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Waits until the SKU is listed, meaning the picker has its stock, before tapping it.
        String shown = texts(dialog, sku);
        assertTrue(shown, shown.contains(sku));
        tap(dialog, sku);
        idle();
        tap(dialog, "確認");
        // Returns the basket's texts once the expected total appears, or after the wait runs out.
        return texts(detail.basketView, expected);
    }

    private static String texts(View view, String expected) throws InterruptedException {
        // Polls until the expected text is among the view's visible texts, then joins all of them
        // by newlines.
        for (int i = 0; i < 150 && !AppStart.visibleTexts(view).contains(expected); i++) waitBriefly();
        return String.join("\n", AppStart.visibleTexts(view));
    }

    @Test
    public void sideBarOpensTheCurrentPromotionsInEachTab() throws Exception {
        // The list opens on its first tab.
        PromotionTabFragment tabs = openPromotionList();

        // Newest first; the ended promotion is not listed.
        assertEquals(List.of("Spend $1000, $100 off", "Spend $800, a tote free", "Gold members 5% off", "Any 2 cups, 10% off", "Any 3 for $300"),
                listed(tabs, NoPromotionFragment.class));
        // Ending soonest first.
        assertEquals(List.of("Spend $800, a tote free", "Any 2 cups, 10% off", "Gold members 5% off", "Spend $1000, $100 off", "Any 3 for $300"),
                listed(tabs, ComingToEndPromotionFragment.class));
        // The count is the shown tab's.
        assertEquals("5 promotions", ((TextView) tabs.getView().findViewById(R.id.promotion_count_text)).getText().toString());
        // The shop has CRM: a third tab lists the member-tier promotions.
        tabs.viewPager.setCurrentItem(2);
        // The idle lets the third tab's fragment be created before its list is searched.
        idle();
        assertEquals(List.of("Gold members 5% off"), listed(tabs, NewestPromotionFragment.class));
        // The count follows the shown tab, here one promotion.
        assertEquals("1 promotions", ((TextView) tabs.getView().findViewById(R.id.promotion_count_text)).getText().toString());

    }

    @Test
    public void promotionBasketBelowAndAtThePriceThreshold() throws Exception {
        Activity page = openPromotion(501, "Iron pan");
        // Nothing bought yet, so no discount and the full $1,000 still to go.
        String basket = texts(page.getWindow().getDecorView(), "已折$0");
        assertTrue(basket, basket.contains("已買$0，再買$1,000享下一階優惠"));

        // One $120 cup against the $1,000 threshold leaves $880 to go and no discount yet.
        basket = addToBasket(page, "Blue cup", "Blue", "已買$120，再買$880享下一階優惠");
        assertTrue(basket, basket.contains("已買$120，再買$880享下一階優惠"));
        assertTrue(basket, basket.contains("已折$0"));

        // The pan brings the total to $1,010, past $1,000, so the $100 discount applies. That
        // makes the chosen pan SKU $890.
        basket = addToBasket(page, "Iron pan", "28 cm", "已折$100");
        assertTrue(basket, basket.contains("已折$100"));
        assertTrue(basket, basket.contains("已買$1,010，已達最高優惠"));
    }

    @Test
    public void quantityPromotionDiscountsAtItsQuantity() throws Exception {
        Activity page = openPromotion(502, "Blue cup");

        // One cup bought; the next tier needs one more.
        String basket = addToBasket(page, "Blue cup", "Blue", "已買1件，再買1件享下一階優惠");
        assertTrue(basket, basket.contains("已折$0"));
        // The second cup reaches the quantity tier. $24 is a tenth of two $120 cups.
        basket = addToBasket(page, "Blue cup", "Blue", "已折$24");
        assertTrue(basket, basket.contains("已買2件，已達最高優惠"));
    }

    @Test
    public void promotionLeftBeforeItLoadedShowsOnReturn() throws Exception {
        // Reuses the intent of a promotion page that loaded fully.
        Intent intent = openPromotion(501, "Iron pan").getIntent();
        // Opened again and left at once, before the promotion has come; then the user comes back.
        org.robolectric.android.controller.ActivityController<PromotionActivity> page =
                Robolectric.buildActivity(PromotionActivity.class, intent).create().start().stop();
        idle();
        // The screen must show the products once it is back, even though the data came while it
        // was stopped.
        page.restart().resume().visible();
        String texts = shownOnce(page.get(), "Blue cup");
        assertTrue(texts, texts.contains("Blue cup"));
    }

    @Test
    public void promotionProductsLeftBeforeTheyLoadedShowOnReturn() throws Exception {
        Intent intent = openPromotion(501, "Iron pan").getIntent();
        // Left as soon as the page has made its products' part, before the products have come.
        org.robolectric.android.controller.ActivityController<PromotionActivity> page =
                Robolectric.buildActivity(PromotionActivity.class, intent).setup();
        // Runs main-looper tasks one at a time, up to 3000, until the products' fragment has a
        // view. The screen then leaves before later tasks deliver the products.
        org.robolectric.shadows.ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 3000 && (page.get().getSupportFragmentManager().findFragmentById(R.id.device_region) == null
                || page.get().getSupportFragmentManager().findFragmentById(R.id.device_region).getView() == null); i++) {
            looper.runOneTask();
            Thread.sleep(5);
        }
        // Leaves the screen at that point, before the products arrive.
        page.pause().stop();
        idle();
        page.restart().resume().visible();
        String texts = shownOnce(page.get(), "Blue cup");
        assertTrue(texts, texts.contains("Blue cup"));
    }

    @Test
    public void promotionTermsOpenFromItsDetails() throws Exception {
        Activity page = openPromotion(501, "Iron pan");

        tap(page.getWindow().getDecorView(), "Details");
        idle();
        // Details queues the terms screen, which the test builds from the intent.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PromotionInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity terms = Robolectric.buildActivity(PromotionInfoActivity.class, next).setup().get();
        String texts = StartTest.shown(terms);
        assertTrue(texts, texts.contains("Spend $1000, $100 off"));
        assertTrue(texts, texts.contains("Cups and pans: spend $1000 and get $100 off."));
        // The terms screen must show the rule text as well as the promotion's name and
        // description.
        assertTrue(texts, texts.contains("滿1000元，現折100元"));
    }

    @Test
    public void freeGiftPromotionShowsItsGiftAndProducts() throws Exception {
        Activity page = openPromotion(504, "Iron pan");

        String texts = StartTest.shown(page);
        assertTrue(texts, texts.contains("Spend $800 on pans and get a canvas tote."));
        assertTrue(texts, texts.contains("滿$800"));
        // Products outside the promotion must not be listed.
        assertTrue(texts, !texts.contains("Blue cup"));
    }

    @Test
    public void pickAnyPromotionShowsItsRuleAndProducts() throws Exception {
        Activity page = openPromotion(506, "Canvas tote");

        String texts = StartTest.shown(page);
        assertTrue(texts, texts.contains("• 任選3件$300"));
        assertTrue(texts, texts.contains("Blue cup"));
        // Only the promotion's own products show; the pan is left out.
        assertTrue(texts, !texts.contains("Iron pan"));
    }

    @Test
    public void endedPromotionIsToldWhenOpened() throws Exception {
        Activity page = last(start("/promotion/detail/505"));

        assertEquals(PromotionActivity.class, page.getClass());
        // The page opens and then reports the ended promotion in a dialog.
        for (int i = 0; i < 150 && !dialogShown("This promotion has ended."); i++) waitBriefly();
        assertTrue(dialogShown("This promotion has ended."));
    }

    @Test
    public void eventPageOpensFromItsLink() throws Exception {
        Activity event = last(start("/v2/activity/401"));

        assertEquals(ActivityDetailActivity.class, event.getClass());
        String texts = shownOnce(event, "Winter kitchen fair");
        assertTrue(texts, texts.contains("Winter kitchen fair"));
        // The ShadowWebView holds the last URL the page loaded, without fetching it.
        String url = Shadows.shadowOf(((ActivityDetailActivity) event).webView).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/v2/activity/page/401"));
        // The stand-in serves the event's page at that URL.
        String page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page, page.contains("<h1>Winter kitchen fair</h1>"));
    }

    @Test
    public void eventPageIsSharedToLineWithItsLink() throws Exception {
        ActivityDetailActivity event = (ActivityDetailActivity) last(start("/v2/activity/401"));
        shownOnce(event, "Winter kitchen fair");

        // Calls the share item's handler directly with a RoboMenuItem carrying its id.
        assertTrue(event.onContextItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.action_share_line)));
        Intent share = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        // The shared link is URL-decoded so its text and path can be matched.
        String shared = java.net.URLDecoder.decode(share.getData().toString(), "utf-8");
        assertTrue(shared, shared.startsWith("http://line.naver.jp/R/msg/text/?Winter kitchen fair"));
        // The shared link must end in the event's referral path.
        assertTrue(shared, shared.endsWith("/ref/630/activity401"));
    }

    @Test
    public void eventPageOpensFromTheSideBar() throws Exception {
        FragmentActivity home = homeWithSideBar();
        View sideBar = home.findViewById(R.id.side_bar_recyclerview);
        // The group of events follows the promotions item once the shop's event list has loaded; it folds out.
        for (int i = 0; i < 20; i++) waitBriefly();
        // The first tap unfolds the group; the second opens one event.
        tap(sideBar, EVENTS);
        idle();
        tap(sideBar, "Winter kitchen fair");
        idle();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity event = Robolectric.buildActivity(ActivityDetailActivity.class, next).setup().get();
        String texts = shownOnce(event, "Winter kitchen fair");
        assertTrue(texts, texts.contains("Winter kitchen fair"));
    }

    @Test
    public void unknownEventIsToldUnavailable() throws Exception {
        Activity event = last(start("/v2/activity/999"));

        // Looks up the expected message by a literal resource id.
        String message = event.getString(2131296358);
        for (int i = 0; i < 150 && !dialogShown(message); i++) waitBriefly();
        assertTrue(dialogShown(message));
    }
}
