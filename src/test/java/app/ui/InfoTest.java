/*
 * Robolectric tests that start the app's home screen, open entries from its side drawer by their
 * visible titles, and check the pages that follow against data served by a local ShopServer. The
 * server is started once for the class. Helpers from StartTest and AppStart start activities, tap
 * views by text, wait until a text appears and build the activity a tap started. Some tests edit
 * the server's shop JSON in place and put it back in a finally block. The single static server
 * serves every test in the class, so a change left behind would reach later tests.
 */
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

import java.util.List;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 23-26: articles, the fan page, the shop's information and the message centre, from the side bar. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    /**
     * Shared by every test in the class. A test that changes its shop JSON must restore it, or
     * later tests see the change.
     */
    private static ShopServer server;

    @BeforeClass
    public static void startShopServer() {
        server = ShopServer.start();
    }

    /**
     * Starts the home screen with no link and opens the drawer without animation. It then taps the
     * side-bar row whose visible text equals the title and returns the home activity, whose main
     * frame then holds the chosen page.
     */
    private static FragmentActivity openFromSideBar(String title) throws Exception {
        FragmentActivity home = (FragmentActivity) StartTest.last(StartTest.start(null));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // Idling lets the drawer's RecyclerView lay out its rows. Without it, the tap below may
        // search before the row with the title exists.
        StartTest.idle();
        StartTest.tap(home.findViewById(R.id.side_bar_recyclerview), title);
        return home;
    }

    /**
     * Resolves the string resource through the test Application, so the tap matches the text the
     * side bar actually shows.
     */
    private static FragmentActivity openFromSideBar(int title) throws Exception {
        return openFromSideBar(RuntimeEnvironment.getApplication().getString(title));
    }

    @Test
    public void shopInfoShowsTheShopsSummaryAndNotices() throws Exception {
        FragmentActivity home = openFromSideBar(R.string.side_menu_category_title_about_us);

        // shownOnce waits until the text appears and returns the screen's visible texts. Waiting
        // on the last notice means the load has finished before the fragment class and the summary
        // are checked.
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
        // Takes only the view of the tab at position 0, so the texts checked below belong to the
        // first tab and not to the whole screen.
        android.view.View shopNews = ((android.support.v4.app.Fragment) messages.adapter.instantiateItem(messages.viewPager, 0)).getView();
        String texts = String.join("\n", AppStart.visibleTexts(shopNews));
        assertTrue(texts, texts.contains("Winter sale"));
        assertTrue(texts, texts.contains("New bags"));

        // Tapping a message row starts another activity. next() turns the intent it queued into a
        // running activity.
        StartTest.tap(shopNews, "New bags");
        Activity product = next();
        assertEquals(SalePageActivity.class, product.getClass());
        assertTrue(StartTest.shownOnce(product, "Canvas tote").contains("Canvas tote"));
    }

    @Test
    public void articleListShowsTheShopsArticlesAndOpensOne() throws Exception {
        // The article list's side-bar title is one of the app's own encoded settings.
        FragmentActivity home = openFromSideBar(KeyValueLookup.getSecondValue());
        // Waiting on one title makes sure the list has loaded before the second title is checked.
        String texts = StartTest.shownOnce(home, "A tidy kitchen shelf");
        assertTrue(texts, texts.contains("Seasoning an iron pan"));

        StartTest.tap(home.findViewById(R.id.main_frame_fragment), "Seasoning an iron pan");
        // Builds the activity that the tap queued, through AppStart.follow, and keeps the last
        // activity it returns.
        Activity detail = StartTest.last(AppStart.follow(
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), 1, 1000));

        assertEquals(ContentHolderActivity.class, detail.getClass());
        // The detail screen must show the article's published date next to its title.
        assertTrue(StartTest.shownOnce(detail, "Seasoning an iron pan").contains("2026/12/01"));
    }

    @Test
    public void fanPageListsThePagesPosts() throws Exception {
        FragmentActivity home = openFromSideBar(R.string.side_menu_category_title_fanpage);

        String texts = StartTest.shownOnce(home, "The canvas tote is back in stock.");
        // The fan page replaces the main frame's fragment, so the frame's current fragment is
        // checked by class.
        assertEquals(FanPageFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.main_frame_fragment).getClass());
        assertTrue(texts, texts.contains("Our winter kitchen fair starts today!"));
    }

    @Test
    public void photoPostOpensItsPhotos() throws Exception {
        FragmentActivity home = openFromSideBar(R.string.side_menu_category_title_fanpage);
        // The tap below searches only rows already shown, so it waits for the photo post first.
        StartTest.shownOnce(home, "Photos from the kitchen fair.");

        StartTest.tap(home.findViewById(R.id.main_frame_fragment), "Photos from the kitchen fair.");
        Activity photos = next();
        assertEquals(ImagePagerActivity.class, photos.getClass());
        // The counter reads 1/2 on the first of the post's two photos.
        assertTrue(StartTest.shownOnce(photos, "1/2").contains("1/2"));
    }

    /** Opens the fan page with a link post of two outside pages first; returns the post's pager. */
    private static android.support.v4.view.ViewPager linkPostPager(String outside) throws Exception {
        // The link post points at outside + "/1". Its "from" object is copied from the first
        // existing post, so it appears under the page's own author.
        JsonObject post = new JsonObject();
        post.addProperty("id", "630_9");
        post.addProperty("message", "Pages we like.");
        post.addProperty("link", outside + "/1");
        post.addProperty("type", "link");
        post.addProperty("status_type", "shared_story");
        post.addProperty("created_time", "2026-12-07T08:00:00+0000");
        post.add("from", server.shop.getAsJsonObject("fanPage").getAsJsonArray("posts").get(0).getAsJsonObject().get("from"));
        JsonArray pages = new JsonArray();
        // Page i gets the link outside/i, the name "Page i" and a picture URL from the server.
        // Tests tap a page by that name.
        for (int i = 1; i <= 2; i++) {
            JsonObject page = new JsonObject();
            page.addProperty("link", outside + "/" + i);
            page.addProperty("name", "Page " + i);
            page.addProperty("picture", server.image("/img/page-" + i + ".png"));
            pages.add(page);
        }
        post.add("child_attachments", pages);
        JsonArray posts = new JsonArray();
        posts.add(post);
        // The new post goes first so it is among the rows the list lays out at once. The search
        // below looks only at attached children.
        posts.addAll(server.shop.getAsJsonObject("fanPage").getAsJsonArray("posts"));
        // Keeps the original array so it can be put back in the finally block.
        JsonArray before = server.shop.getAsJsonObject("fanPage").getAsJsonArray("posts");
        server.shop.getAsJsonObject("fanPage").add("posts", posts);
        try {
            FragmentActivity home = openFromSideBar(R.string.side_menu_category_title_fanpage);
            StartTest.shownOnce(home, "Pages we like.");
            RecyclerView list = (RecyclerView) home.findViewById(R.id.main_frame_fragment).findViewById(R.id.recycler_view_2);
            android.support.v4.view.ViewPager pager = null;
            // Scans the attached rows for the attachment pager and stops at the first one found.
            // It returns null if no laid-out row has one.
            for (int i = 0; pager == null && i < list.getChildCount(); i++) pager = list.getChildAt(i).findViewById(R.id.fanpage_item_attachment_pager);
            return pager;
        } finally {
            // Runs whether opening succeeds or fails. The views already built keep showing the
            // added post.
            server.shop.getAsJsonObject("fanPage").add("posts", before);
        }
    }

    @Test
    public void fanPageLinkOpensAnOutsidePageWithoutTheShopsCookie() throws Exception {
        // The route handler may add entries from the server's thread while the test thread reads
        // them, so a thread-safe list is used.
        List<String> cookies = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.route("GET", "/outside/{page}", call -> {
            // Records the cookie for each request. String.valueOf turns an absent cookie into the
            // text "null", which the check below expects.
            cookies.add(String.valueOf(call.cookie("appVer")));
            return "<html><body>Outside page</body></html>";
        });
        android.support.v4.view.ViewPager pager = linkPostPager(server.url() + "/outside");

        StartTest.tap(pager, "Page 1");
        android.content.Intent next = null;
        // Polls up to 150 times, each round idling the main looper 100 ms and sleeping 100 ms,
        // about 15 seconds in all, until the tap has queued an activity.
        for (int i = 0; i < 150 && (next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null; i++) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // At least one request reached the outside route, and every request that did came without
        // the cookie.
        assertFalse(cookies.isEmpty());
        assertTrue(cookies.toString(), cookies.stream().allMatch("null"::equals));

        // The outside page opens in the app's web page.
        org.robolectric.android.controller.ActivityController<ContentHolderActivity> screen =
                org.robolectric.Robolectric.buildActivity(ContentHolderActivity.class, next).setup();
        StartTest.idle();
        WebViewFragment page = null;
        for (android.support.v4.app.Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof WebViewFragment) page = (WebViewFragment) f;
        }
        // The ShadowWebView records each loaded URL instead of fetching it, so the page's last URL
        // can be read back.
        org.robolectric.shadows.ShadowWebView web = Shadows.shadowOf(page.webView);
        assertEquals(server.url() + "/outside/1", web.getLastLoadedUrl());
        // Its customer service link gets the shop's id as a query of its own.
        String service = "https://" + ObfuscatedStrings.decodeFirst() + "/CustomerServiceCenter";
        // Feeds the URL straight to the page's WebViewClient. Only the URL it then loads is
        // checked, not the method's return value.
        web.getWebViewClient().shouldOverrideUrlLoading(page.webView, service);
        assertEquals(service + "?shopId=630", web.getLastLoadedUrl());
        // A video left in full screen when the app went to the background shows the page on return.
        android.view.View video = new android.view.View(screen.get());
        // Enters full screen with a plain View and a callback that does nothing.
        web.getWebChromeClient().onShowCustomView(video, () -> { });
        // Drives the screen to the background and back again.
        screen.pause().stop().restart().resume();
        assertEquals(android.view.View.VISIBLE, page.webView.getVisibility());
        assertEquals(null, video.getParent());
    }

    /**
     * getNextStartedActivity hands each queued intent out once, so each call moves on to the next
     * activity started.
     */
    private static Activity next() throws Exception {
        return StartTest.last(AppStart.follow(
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), 1, 1000));
    }

    @Test
    public void albumAndVideoListsOpenTheirDetails() throws Exception {
        // Their side-bar titles are the app's own encoded settings too.
        FragmentActivity home = openFromSideBar(KeyValueLookup.getFirstValue());
        // Waits for the album before tapping it, since the tap searches only text already shown.
        StartTest.shownOnce(home, "Winter lookbook");
        StartTest.tap(home.findViewById(R.id.main_frame_fragment), "Winter lookbook");
        assertTrue(StartTest.shownOnce(next(), "Bags for the season").contains("2026/12/02"));

        // A fresh home activity is started for the second list, so the first list's detail screen
        // does not affect the search.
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
        // The article's body must show, and no product name may appear for an article without
        // linked products.
        String texts = StartTest.shownOnce(next(), "Stackable cups save half the shelf.");
        assertFalse(texts, texts.contains("Iron pan"));
    }

    @Test
    public void articleListPagesToItsEnd() throws Exception {
        // The articles array is the server's own, so additions here change what every later
        // request returns.
        JsonArray articles = server.shop.getAsJsonObject("infoModules").getAsJsonArray("Article");
        // Copies of the second article keep its fields and get only a new Id and Title each.
        JsonObject template = articles.get(1).getAsJsonObject();
        // The 105 copies plus the two kept articles make 107 in all. The finally block trims the
        // array back to its first two entries.
        for (int i = 1; i <= 105; i++) {
            JsonObject more = template.deepCopy();
            more.addProperty("Id", 9000 + i);
            more.addProperty("Title", "Tip " + i);
            articles.add(more);
        }
        try {
            FragmentActivity home = openFromSideBar(KeyValueLookup.getSecondValue());
            StartTest.shownOnce(home, "Seasoning an iron pan");
            RecyclerView list = (RecyclerView) home.findViewById(R.id.vst_info_module_recyclerview);
            int firstPage = list.getAdapter().getItemCount();
            // Scrolls far down, up to 30 times, until the adapter's count changes, meaning the
            // next page has been appended.
            for (int i = 0; i < 30 && list.getAdapter().getItemCount() == firstPage; i++) {
                list.scrollBy(0, 100000);
                StartTest.idle();
            }
            // One more load must add exactly 7 rows to the first page's count.
            assertEquals(firstPage + 7, list.getAdapter().getItemCount());
            // Brings the last row into layout so shownOnce can find its title.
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
        for (int i = 1; i <= 30; i++) {
            JsonObject more = template.deepCopy();
            more.addProperty("Id", 9200 + i);
            more.addProperty("Title", "Note " + i);
            // An empty PublishedDate makes every copy undated.
            more.addProperty("PublishedDate", "");
            articles.add(more);
        }
        try {
            FragmentActivity home = openFromSideBar(KeyValueLookup.getSecondValue());
            StartTest.shownOnce(home, "Seasoning an iron pan");
            RecyclerView list = (RecyclerView) home.findViewById(R.id.vst_info_module_recyclerview);
            // Scrolled step by step, the rows of the dated articles are reused for later ones.
            for (int step = 0; step < 30; step++) {
                // Steps of 100 px recycle rows one at a time. Rows that showed a dated article are
                // rebound to undated notes, so a date left from the earlier binding would show.
                list.scrollBy(0, 100);
                StartTest.idle();
                for (int i = 0; i < list.getChildCount(); i++) {
                    String texts = String.join("\n", AppStart.visibleTexts(list.getChildAt(i)));
                    // A row titled "Note" may not carry the date text that the dated articles
                    // show.
                    assertFalse(texts, texts.contains("Note") && texts.contains("2026/12/0"));
                }
            }
        } finally {
            while (articles.size() > 2) articles.remove(2);
        }
    }
}
