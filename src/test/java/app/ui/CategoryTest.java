/*
 * Drives the app under Robolectric, from its start or from a deep link, against a shop server that
 * is started once for the class. It checks category listings, re-sorting, the category tree
 * dialog, paging, the empty view and the weekly hot-sale ranking. Each test reaches its screen
 * through the StartTest helpers and then reads the fragment adapters directly to compare
 * SalePageIds or titles. Two tests add category 30 to the server's shared shop lists through
 * addGarden, and removeGarden strips it again after every test so the other tests see the shop
 * unchanged.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlanix.R;
import com.torlanix.data.model.salepage.SalePageShort;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;

import static app.ui.StartTest.idle;
import static app.ui.StartTest.last;
import static app.ui.StartTest.shownOnce;
import static app.ui.StartTest.start;
import static app.ui.StartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 5 and 6: products by category (sorted, paged) and the hot-sale ranking, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    /**
     * Shared by all tests in the class; its shop lists can be changed, and changes persist from
     * one test to the next unless removed.
     */
    private static ShopServer server;
    /**
     * The CategoryId of test-added data, which removeGarden filters on, so it must not be a
     * category the shop already serves.
     */
    private static final int GARDEN = 30;

    @BeforeClass
    public static void startShopServer() {
        server = ShopServer.start();
    }

    /** Takes out the category and products a test added to the stand-in's shop. */
    @After
    public void removeGarden() {
        // Rebuilds each list, keeping every element whose CategoryId is not GARDEN, and puts the
        // result back under the same name; every element of both lists must carry a CategoryId for
        // getAsInt to work.
        for (String list : new String[] {"categories", "products"}) {
            JsonArray kept = new JsonArray();
            for (JsonElement e : server.list(list)) {
                if (e.getAsJsonObject().get("CategoryId").getAsInt() != GARDEN) kept.add(e);
            }
            server.shop.add(list, kept);
        }
    }

    /** Adds an empty category "Garden" with the given number of products. */
    private static void addGarden(int products) {
        JsonObject category = new JsonObject();
        category.addProperty("CategoryId", GARDEN);
        category.addProperty("Name", "Garden");
        category.addProperty("ParentId", 0);
        server.list("categories").add(category);
        // Product 1004 serves as the template, so each seed pack carries every field the app
        // reads. deepCopy keeps the edits below off the original.
        JsonObject tote = server.find("products", "SalePageId", "1004");
        for (int i = 1; i <= products; i++) {
            JsonObject p = tote.deepCopy();
            // Ids run from 2001 to 2000+products, and Sort follows the same order; addGarden(45)
            // gives 2001 to 2045, which is the sequence the paging test expects.
            p.addProperty("SalePageId", 2000 + i);
            p.addProperty("Title", "Seed pack " + i);
            p.addProperty("CategoryId", GARDEN);
            p.addProperty("Sort", i);
            server.list("products").add(p);
        }
    }

    /**
     * Searches only the activity's top-level support fragments and returns the first one of the
     * type. On a miss it fails with the fragments it did find.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity.getSupportFragmentManager().getFragments());
    }

    /**
     * SalePageIds in adapter order, so a duplicate or a wrong order shows up in the comparison.
     */
    private static List<Integer> ids(SalePageListFragment2 list) {
        List<Integer> ids = new ArrayList<>();
        for (SalePageShort s : list.adapter.items) ids.add(s.SalePageId);
        return ids;
    }

    /**
     * Starts the app with no link and takes the last screen as home. The drawer opens without
     * animation (false), so idle() alone settles it before the entry is tapped by its text.
     */
    private static FragmentActivity openSideBarItem(String text) throws Exception {
        FragmentActivity home = (FragmentActivity) last(start(null));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idle();
        tap(home.findViewById(R.id.side_bar_recyclerview), text);
        idle();
        return home;
    }

    @Test
    public void sideBarCategoryListsThatCategorysProducts() throws Exception {
        FragmentActivity home = openSideBarItem("Bags");

        // The side-bar choice replaces the fragment in main_frame_fragment, so its class tells
        // which screen opened.
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.main_frame_fragment);
        assertEquals(SalePageListFragment2.class, shown.getClass());
        String texts = shownOnce(home, "Canvas tote");
        assertTrue(texts, texts.contains("Canvas tote"));
        // Loaded once: the list holds each product of the category once.
        assertEquals(Arrays.asList(1004), ids((SalePageListFragment2) shown));
    }

    @Test
    public void sortOptionReordersTheList() throws Exception {
        FragmentActivity activity = (FragmentActivity) last(start("/shop/salepagecategory/10"));
        shownOnce(activity, "Iron pan");
        SalePageListFragment2 list = fragment(activity, SalePageListFragment2.class);
        // The shop's own order first (Cups, then Pans).
        assertEquals(Arrays.asList(1001, 1002, 1003), ids(list));

        // Opens the sort menu through its current label, then picks the option, whose shown text
        // begins with two spaces.
        tap(activity.getWindow().getDecorView(), activity.getString(R.string.salepage_sorttype_curator));
        idle();
        tap(activity.getWindow().getDecorView(), "  " + activity.getString(R.string.salepage_sorttype_pricehightolow));
        // The re-sorted list arrives asynchronously. This polls at most 50 times, about 5 seconds,
        // until three items are back.
        for (int i = 0; i < 50 && list.adapter.items.size() < 3; i++) {
            idle();
            Thread.sleep(100);
        }
        String texts = shownOnce(activity, "Iron pan");

        // Price high to low puts 1003 before 1001 and 1002.
        assertEquals(Arrays.asList(1003, 1001, 1002), ids(list));
        assertTrue(texts, texts.contains(activity.getString(R.string.salepage_sorttype_pricehightolow)));
    }

    @Test
    public void categoryTreeOpensTheChosenSubcategory() throws Exception {
        FragmentActivity activity = (FragmentActivity) last(start("/shop/salepagecategory/10"));
        shownOnce(activity, "Iron pan");

        // The tree opens as a dialog. Tapping Kitchen expands it, and tapping Cups starts a new
        // screen instead of changing this one.
        activity.findViewById(R.id.category_tree_layout).performClick();
        idle();
        View tree = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(tree, "Kitchen");
        idle();
        tap(tree, "Cups");
        idle();

        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContentHolderActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records started intents, so the test builds the Cups screen itself from
        // the recorded intent.
        Activity cups = Robolectric.buildActivity(ContentHolderActivity.class, next).setup().get();
        String texts = shownOnce(cups, "Red cup");
        assertTrue(texts, texts.contains("Blue cup") && texts.contains("Red cup"));
        assertTrue(texts, !texts.contains("Iron pan"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // 45 products is more than one page of 40, so a second page of 5 must follow a scroll.
        addGarden(45);
        FragmentActivity activity = (FragmentActivity) last(start("/shop/salepagecategory/" + GARDEN));
        shownOnce(activity, "Seed pack 1");
        SalePageListFragment2 list = fragment(activity, SalePageListFragment2.class);
        assertEquals(40, list.adapter.items.size());

        RecyclerView recycler = (RecyclerView) activity.findViewById(R.id.list_recycler_view);
        // Scrolls one view height at a time, at most 20 times, and stops once the size leaves 40.
        for (int i = 0; i < 20 && list.adapter.items.size() == 40; i++) {
            recycler.scrollBy(0, recycler.getHeight());
            idle();
            Thread.sleep(100);
        }

        List<Integer> expected = new ArrayList<>();
        for (int i = 1; i <= 45; i++) expected.add(2000 + i);
        // All 45 ids, 2001 to 2045, in order: the second page is appended once, with no repeats.
        assertEquals(expected, ids(list));
    }

    @Test
    public void emptyCategoryShowsTheEmptyView() throws Exception {
        // A category with no products at all.
        addGarden(0);
        FragmentActivity activity = (FragmentActivity) last(start("/shop/salepagecategory/" + GARDEN));
        SalePageListFragment2 list = fragment(activity, SalePageListFragment2.class);
        // Polls about 5 seconds for the empty view to become visible after the empty response.
        for (int i = 0; i < 50 && list.emptyView.getVisibility() != View.VISIBLE; i++) {
            idle();
            Thread.sleep(100);
        }

        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        assertEquals(0, list.adapter.getItemCount());
    }

    @Test
    public void sideBarRankingListsBestSellersFirst() throws Exception {
        FragmentActivity home = openSideBarItem("Hot sale ranking");

        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.main_frame_fragment);
        assertEquals(WeeklyRankingFragment.class, shown.getClass());
        String texts = shownOnce(home, "Iron pan");
        // Sold 60, 40, 25, 10: the best seller shows first.
        assertTrue(texts, texts.indexOf("Iron pan") < texts.indexOf("Blue cup"));
        List<String> titles = new ArrayList<>();
        for (SaleRankingItem item : ((WeeklyRankingFragment) shown).adapter.getItems()) titles.add(item.getTitle());
        assertEquals(Arrays.asList("Iron pan", "Blue cup", "Red cup", "Canvas tote"), titles);
    }

    @Test
    public void rankingLinkOpensTheRanking() throws Exception {
        // The weekly ranking link opens in ContentHolderActivity rather than on the home screen.
        Activity ranking = last(start("/shop/hotsaleranking/weekly"));

        assertEquals(ContentHolderActivity.class, ranking.getClass());
        String texts = shownOnce(ranking, "Iron pan");
        assertTrue(texts, texts.contains(ranking.getString(R.string.ranking_title)));
        assertTrue(texts, texts.contains("Iron pan"));
    }
}
