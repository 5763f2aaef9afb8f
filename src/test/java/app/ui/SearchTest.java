/*
 * Tests keyword search end to end: typing and submitting in the search screen's SearchView,
 * opening /search?q= links, and filtering and sorting the result list. Robolectric records started
 * activities without launching them, so next() builds whichever activity the app started and
 * drives it through its lifecycle. Waiting goes through StartTest.shownOnce, which polls the main
 * looper until a text appears, and a reloaded list is recognised by the count text it shows.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.searchview.SearchViewNavContentsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 7: search by keyword, from the home screen's search action and from the link /search?q=. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void startShopServer() {
        // Runs once before any test of the class, so the tests share the same ShopServer.
        ShopServer.start();
    }

    /** Opens the activity that the app started last. */
    private static Activity next() {
        // Pops the oldest intent recorded on the application, so each call consumes one started
        // activity.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends Activity> type;
        try {
            // A missing class becomes an AssertionError so the test fails with the cause.
            // asSubclass throws ClassCastException when the named class is not an Activity.
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // setup() takes the activity through create, start and resume and makes it visible before
        // it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The search screen, opened with the search action of the home screen's toolbar. */
    private static Activity openSearch(Activity home) {
        // The click starts the search screen through the application, which next() then builds.
        home.findViewById(R.id.search_button).performClick();
        StartTest.idle();
        return next();
    }

    /** The results of a search link, once they show. */
    private static Activity results(String keyword, String shown) throws Exception {
        // The keyword goes into the link unencoded, so "" gives "/search?q=".
        Activity screen = StartTest.last(StartTest.start("/search?q=" + keyword));
        StartTest.shownOnce(screen, shown);
        return screen;
    }

    /** Clicks the view with the text (a check box or a radio button) under root. */
    private static void click(View root, String text) {
        // Unlike StartTest.tap, this clicks the matching view itself instead of its nearest
        // clickable ancestor, and it also finds views that are not visible. Check boxes and radio
        // buttons handle their own clicks.
        View view = find(root, text);
        assertTrue(text + " not found", view != null);
        view.performClick();
    }

    private static View find(View view, String text) {
        // Texts are trimmed before comparing, and the first match in depth-first order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the list is loaded again after a filter or sort change. */
    private static String reloaded(Activity screen) throws InterruptedException {
        // The count text may already be showing from the old list, so idling 2 seconds first gives
        // the reload time to replace it before shownOnce checks.
        StartTest.idle();
        return StartTest.shownOnce(screen, "筆相關商品");
    }

    @Test
    public void keywordTypedSuggestsAndSubmittedListsTheMatchesAndIsRemembered() throws Exception {
        Activity home = StartTest.last(StartTest.start(null));
        Activity search = openSearch(home);
        assertTrue(StartTest.shownOnce(search, "tote").contains("熱門關鍵字"));

        SearchView searchView = (SearchView) search.findViewById(R.id.search_view);
        // With submit false the query only changes the text, which makes the screen show
        // suggestions for "cu"; the call with true below submits it.
        searchView.setQuery("cu", false);
        String suggested = StartTest.shownOnce(search, "Red cup");
        assertTrue(suggested, suggested.contains("Blue cup"));
        searchView.setQuery("cup", true);
        StartTest.idle();

        // Submitting starts the results activity, which is built here.
        Activity found = next();
        assertEquals(SearchViewNavContentsActivity.class, found.getClass());
        String texts = StartTest.shownOnce(found, "Red cup");
        assertTrue(texts, texts.contains("Blue cup") && texts.contains("共2筆相關商品"));
        assertFalse(texts, texts.contains("Iron pan"));

        StartTest.tap(found.findViewById(R.id.grid_view), "Blue cup");
        // The product intent is recorded on the results activity itself, so it is read from that
        // activity's shadow.
        Intent product = Shadows.shadowOf(found).getNextStartedActivity();
        assertEquals(SalePageActivity.class.getName(), product.getComponent().getClassName());

        // Opening search again from the same home screen must now list the submitted keyword under
        // the history heading.
        String again = StartTest.shownOnce(openSearch(home), "歷史紀錄");
        assertTrue(again, again.contains("歷史紀錄") && again.contains("cup"));
    }

    @Test
    public void linkListsTheProductsOfItsKeyword() throws Exception {
        String texts = StartTest.shown(results("pan", "Iron pan"));

        assertTrue(texts, texts.contains("Search results: pan") && texts.contains("共1筆相關商品"));
        assertFalse(texts, texts.contains("Blue cup"));
    }

    @Test
    public void filterByShippingTypeNarrowsTheResults() throws Exception {
        Activity screen = results("cup", "Red cup");

        StartTest.tap(screen.findViewById(R.id.left_button), "Filter");
        StartTest.idle();
        // click rather than tap, because the shipping option is a check box that handles its own
        // click.
        click(screen.findViewById(R.id.attr_filter_layout), "7-11取貨");
        StartTest.tap(screen.findViewById(R.id.attr_filter_layout), "OK");

        String texts = reloaded(screen);
        assertTrue(texts, texts.contains("共1筆相關商品") && texts.contains("Blue cup"));
        assertFalse(texts, texts.contains("Red cup"));
    }

    @Test
    public void filterByPriceKeepsTheProductsInTheRange() throws Exception {
        // "n" matches both Iron pan and Canvas tote, which the price filter test separates by
        // setting a minimum price.
        Activity screen = results("n", "Canvas tote");

        StartTest.tap(screen.findViewById(R.id.left_button), "Filter");
        StartTest.idle();
        // The filter shows the price range of the current matches before any change.
        assertTrue(StartTest.shown(screen).contains("350 - 890"));
        ((TextView) screen.findViewById(R.id.search_filter_min_price_input)).setText("500");
        StartTest.tap(screen.findViewById(R.id.attr_filter_layout), "OK");

        String texts = reloaded(screen);
        assertTrue(texts, texts.contains("共1筆相關商品") && texts.contains("Iron pan"));
        assertFalse(texts, texts.contains("Canvas tote"));
    }

    @Test
    public void filterByCategoryOffersTheCategoriesOfTheMatches() throws Exception {
        Activity screen = results("n", "Canvas tote");

        StartTest.tap(screen.findViewById(R.id.left_button), "Filter");
        StartTest.idle();
        ((ViewPager) screen.findViewById(R.id.vp_search_filter)).setCurrentItem(1, false);
        StartTest.idle();
        String offered = StartTest.shown(screen);
        assertTrue(offered, offered.contains("Pans") && offered.contains("Bags") && !offered.contains("Cups"));
        StartTest.tap(screen.findViewById(R.id.attr_filter_layout), "Bags");
        StartTest.tap(screen.findViewById(R.id.attr_filter_layout), "OK");

        String texts = reloaded(screen);
        assertTrue(texts, texts.contains("共1筆相關商品") && texts.contains("Canvas tote"));
        assertFalse(texts, texts.contains("Iron pan"));
    }

    @Test
    public void sortByPriceReordersTheResults() throws Exception {
        Activity screen = results("n", "Canvas tote");
        String texts = StartTest.shown(screen);
        // By relevance neither title starts with the keyword: the shop's own order.
        assertTrue(texts, texts.indexOf("Iron pan") < texts.indexOf("Canvas tote"));

        // The sort button is found by its current label, the default sort, before a new sort is
        // picked.
        StartTest.tap(screen.findViewById(R.id.right_button), "Relevance");
        StartTest.idle();
        click(screen.findViewById(R.id.sort_filter_layout), "Price: low to high");

        texts = reloaded(screen);
        // After reloading, the sort button shows the chosen sort's label.
        assertTrue(texts, texts.contains("Price: low to high"));
        assertTrue(texts, texts.indexOf("Canvas tote") < texts.indexOf("Iron pan"));
    }

    @Test
    public void emptyKeywordFindsNothingAndRecommendsProducts() throws Exception {
        Activity screen = results("", "Iron pan");

        // The toast is read directly, because the shownOnce call inside results already waited
        // until the recommended products were visible.
        assertEquals("No products found.", ShadowToast.getTextOfLatestToast());
        String texts = StartTest.shown(screen);
        // The shop's recommended products take the place of the results.
        assertTrue(texts, texts.contains("Blue cup") && !texts.contains("筆相關商品"));
    }

    @Test
    public void emptyQueryInTheSearchScreenShowsHistoryAndHotKeywordsAgain() throws Exception {
        Activity home = StartTest.last(StartTest.start(null));
        Activity search = openSearch(home);
        SearchView searchView = (SearchView) search.findViewById(R.id.search_view);
        searchView.setQuery("tote", true);
        StartTest.idle();
        // Submitting "tote" and waiting for its results records the keyword, so reopening search
        // shows the history heading.
        StartTest.shownOnce(next(), "Canvas tote");
        search = openSearch(home);
        searchView = (SearchView) search.findViewById(R.id.search_view);
        StartTest.shownOnce(search, "歷史紀錄");

        // A partial query replaces the history and hot-keyword headings with suggestions. Clearing
        // it must bring both headings back and drop the suggestion.
        searchView.setQuery("pa", false);
        assertFalse(StartTest.shownOnce(search, "Iron pan").contains("歷史紀錄"));
        searchView.setQuery("", false);
        String texts = StartTest.shownOnce(search, "歷史紀錄");
        assertTrue(texts, texts.contains("歷史紀錄") && texts.contains("熱門關鍵字"));
        assertFalse(texts, texts.contains("Iron pan"));
    }

    @Test
    public void noMatchTellsSo() throws Exception {
        // The wait is for "Iron pan", because recommended products show even when nothing matches.
        Activity screen = results("sofa", "Iron pan");

        assertEquals("No products found.", ShadowToast.getTextOfLatestToast());
        assertFalse(StartTest.shown(screen).contains("筆相關商品"));
    }
}
