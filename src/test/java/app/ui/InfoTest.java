package app.ui;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.torlanix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 23-26: articles, the fan page, the shop's information and the message centre, from the side bar. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    /**
     * One server answers every test of the class. Tests that add articles to its live shop data
     * remove them again in finally, so the next test sees the shop as it started.
     */
    private static ShopServer server;

    @BeforeClass
    public static void startShopServer() {
        server = ShopServer.start();
    }

    /**
     * Each call starts a fresh home, so every page is reached from the same state. The drawer
     * opens without animation (false), so the side bar rows are laid out once the looper idles.
     */
    private static FragmentActivity openFromSideBar(String title) throws Exception {
        FragmentActivity home = (FragmentActivity) StartTest.last(StartTest.start(null));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        StartTest.idle();
        // The entry is found by its shown text, so the title must match the side bar's text
        // exactly.
        StartTest.tap(home.findViewById(R.id.side_bar_recyclerview), title);
        return home;
    }

    /**
     * The resource is resolved first because tap matches on text, not on ids.
     */
    private static FragmentActivity openFromSideBar(int title) throws Exception {
        return openFromSideBar(RuntimeEnvironment.getApplication().getString(title));
    }

    @Test
    public void shopInfoShowsTheShopsSummaryAndNotices() throws Exception {
        FragmentActivity home = openFromSideBar(R.string.side_menu_category_title_about_us);

        // Waiting for the notice makes sure the shop info has arrived before the fragment class
        // and the texts are checked.
        String texts = StartTest.shownOnce(home, "Delivery in 3 working days.");
        assertEquals(ShopInfoFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.main_frame_fragment).getClass());
        assertTrue(texts, texts.contains("Supplier: Shop 630 Ltd."));
        assertTrue(texts, texts.contains("Delivery in 3 working days."));
    }

    @Test
    public void messageCentreListsTheShopsMessagesAndOpensOne() throws Exception {
        FragmentActivity home = openFromSideBar(R.string.side_menu_category_title_mobile_info);

        StartTest.shownOnce(home, "New bags");
        MessageFragment messages = (MessageFragment) home.getSupportFragmentManager().findFragmentById(R.id.main_frame_fragment);
        // The first tab, Shop News, lists the shop's messages.
        assertEquals("Shop News", messages.adapter.getPageTitle(messages.viewPager.getCurrentItem()));
        // The tap must stay inside the Shop News page, so that page fragment's own view is taken
        // from the adapter instead of searching the whole activity.
        android.view.View shopNews = ((android.support.v4.app.Fragment) messages.adapter.instantiateItem(messages.viewPager, 0)).getView();
        String texts = String.join("\n", AppStart.visibleTexts(shopNews));
        assertTrue(texts, texts.contains("Winter sale"));
        assertTrue(texts, texts.contains("New bags"));

        StartTest.tap(shopNews, "New bags");
        Activity product = next();
        assertEquals(SalePageActivity.class, product.getClass());
        assertTrue(StartTest.shownOnce(product, "Canvas tote").contains("Canvas tote"));
    }

    @Test
    public void articleListShowsTheShopsArticlesAndOpensOne() throws Exception {
        // The article list's side-bar title is one of the app's own encoded settings.
        FragmentActivity home = openFromSideBar(KeyValueLookup.getSecondValue());
        String texts = StartTest.shownOnce(home, "A tidy kitchen shelf");
        assertTrue(texts, texts.contains("Seasoning an iron pan"));

        StartTest.tap(home.findViewById(R.id.main_frame_fragment), "Seasoning an iron pan");
        // Robolectric records started intents instead of launching them, so the detail screen is
        // built from the recorded one.
        Activity detail = StartTest.last(AppStart.follow(
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), 1, 1000));

        assertEquals(ContentHolderActivity.class, detail.getClass());
        assertTrue(StartTest.shownOnce(detail, "Seasoning an iron pan").contains("2026/12/01"));
    }

    @Test
    public void fanPageListsThePagesPosts() throws Exception {
        FragmentActivity home = openFromSideBar(R.string.side_menu_category_title_fanpage);

        String texts = StartTest.shownOnce(home, "The canvas tote is back in stock.");
        assertEquals(FanPageFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.main_frame_fragment).getClass());
        assertTrue(texts, texts.contains("Our winter kitchen fair starts today!"));
    }

    @Test
    public void photoPostOpensItsPhotos() throws Exception {
        FragmentActivity home = openFromSideBar(R.string.side_menu_category_title_fanpage);
        StartTest.shownOnce(home, "Photos from the kitchen fair.");

        StartTest.tap(home.findViewById(R.id.main_frame_fragment), "Photos from the kitchen fair.");
        Activity photos = next();
        assertEquals(ImagePagerActivity.class, photos.getClass());
        assertTrue(StartTest.shownOnce(photos, "1/2").contains("1/2"));
    }

    /**
     * Takes the next intent from Robolectric's queue of started activities, so it has to be called
     * once after each tap that starts a screen, in the same order.
     */
    private static Activity next() throws Exception {
        return StartTest.last(AppStart.follow(
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), 1, 1000));
    }

    @Test
    public void albumAndVideoListsOpenTheirDetails() throws Exception {
        // Their side-bar titles are the app's own encoded settings too.
        FragmentActivity home = openFromSideBar(KeyValueLookup.getFirstValue());
        StartTest.shownOnce(home, "Winter lookbook");
        StartTest.tap(home.findViewById(R.id.main_frame_fragment), "Winter lookbook");
        assertTrue(StartTest.shownOnce(next(), "Bags for the season").contains("2026/12/02"));

        home = openFromSideBar(KeyValueLookup.getThirdValue());
        StartTest.shownOnce(home, "Cooking with the iron pan");
        StartTest.tap(home.findViewById(R.id.main_frame_fragment), "Cooking with the iron pan");
        assertTrue(StartTest.shownOnce(next(), "A quick dish for the iron pan.").contains("2026/12/03"));
    }

    @Test
    public void articleWithNoLinkedProductsOpens() throws Exception {
        FragmentActivity home = openFromSideBar(KeyValueLookup.getSecondValue());
        StartTest.shownOnce(home, "A tidy kitchen shelf");
        StartTest.tap(home.findViewById(R.id.main_frame_fragment), "A tidy kitchen shelf");
        String texts = StartTest.shownOnce(next(), "Stackable cups save half the shelf.");
        // The page must open and show its body even though the article has no products to list.
        assertFalse(texts, texts.contains("Iron pan"));
    }

    @Test
    public void articleListPagesToItsEnd() throws Exception {
        // This changes the live shop data the server answers from. The shop starts with exactly
        // two articles, which is what the cleanup cuts back to, and the second one serves as the
        // template.
        JsonArray articles = server.shop.getAsJsonObject("infoModules").getAsJsonArray("Article");
        JsonObject template = articles.get(1).getAsJsonObject();
        // 2 + 105 = 107 articles. The check below expects the next page to add 7, which holds when
        // the first page holds 100.
        for (int i = 1; i <= 105; i++) {
            JsonObject more = template.deepCopy();
            // Ids 9001 to 9105 stay clear of the shop's own articles, and titles "Tip 1" to "Tip
            // 105" let the last one be found.
            more.addProperty("Id", 9000 + i);
            more.addProperty("Title", "Tip " + i);
            articles.add(more);
        }
        try {
            FragmentActivity home = openFromSideBar(KeyValueLookup.getSecondValue());
            StartTest.shownOnce(home, "Seasoning an iron pan");
            RecyclerView list = (RecyclerView) home.findViewById(R.id.vst_info_module_recyclerview);
            int firstPage = list.getAdapter().getItemCount();
            // A large scroll reaches the list's end so that it loads more. The loop stops as soon
            // as the count grows and gives up after 30 tries, leaving the assertion to fail.
            for (int i = 0; i < 30 && list.getAdapter().getItemCount() == firstPage; i++) {
                list.scrollBy(0, 100000);
                StartTest.idle();
            }
            assertEquals(firstPage + 7, list.getAdapter().getItemCount());
            // Only laid-out rows can be found by text, so the last row is brought into view first.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            assertTrue(StartTest.shownOnce(home, "Tip 105").contains("Tip 105"));
        } finally {
            while (articles.size() > 2) articles.remove(2);
        }
    }

    @Test
    public void undatedArticleShowsNoDateWhenItsRowIsReused() throws Exception {
        JsonArray articles = server.shop.getAsJsonObject("infoModules").getAsJsonArray("Article");
        JsonObject template = articles.get(1).getAsJsonObject();
        // Thirty undated articles push later rows through the views that were first bound to the
        // dated ones.
        for (int i = 1; i <= 30; i++) {
            JsonObject more = template.deepCopy();
            more.addProperty("Id", 9200 + i);
            more.addProperty("Title", "Note " + i);
            // An empty date, not a missing property.
            more.addProperty("PublishedDate", "");
            articles.add(more);
        }
        try {
            FragmentActivity home = openFromSideBar(KeyValueLookup.getSecondValue());
            StartTest.shownOnce(home, "Seasoning an iron pan");
            RecyclerView list = (RecyclerView) home.findViewById(R.id.vst_info_module_recyclerview);
            // Scrolled step by step, the rows of the dated articles are reused for later ones.
            for (int step = 0; step < 30; step++) {
                // Small steps rebind rows one at a time into reused views. Every visible row is
                // checked after each step, so a stale date left in a reused row is caught.
                list.scrollBy(0, 100);
                StartTest.idle();
                for (int i = 0; i < list.getChildCount(); i++) {
                    String texts = String.join("\n", AppStart.visibleTexts(list.getChildAt(i)));
                    // An undated row must not carry the date text of the dated articles.
                    assertFalse(texts, texts.contains("Note") && texts.contains("2026/12/0"));
                }
            }
        } finally {
            while (articles.size() > 2) articles.remove(2);
        }
    }
}
