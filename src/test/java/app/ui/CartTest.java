/*
 * Drives the cart, check-out, payment and order screens under Robolectric against an in-process
 * shop server whose carts, orders, favourites and promotions are shared static state. Tests seed
 * the member's cart on the server with inCart, open the cart from the home page's toolbar with
 * openCart, then tap and poll until texts or fragments show. emptyCarts and logOut run around
 * every test: carts are cleared, the delivery type reset and promotions emptied, then promotions
 * restored and the member logged out, so tests that need promotions add them back themselves. The
 * polling helpers advance both the main looper's clock and real time, so work on other threads can
 * finish too.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.torlanix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import shopserver.CartRoutes;
import shopserver.ShopServer;

import static app.ui.StartTest.dialogShown;
import static app.ui.StartTest.idle;
import static app.ui.StartTest.last;
import static app.ui.StartTest.shown;
import static app.ui.StartTest.shownOnce;
import static app.ui.StartTest.start;
import static app.ui.StartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 10-12: the cart, check-out and payment, orders and invoices. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * Started once for the class; tests edit its shop JSON, and logOut puts the promotions back.
     */
    private static ShopServer server;
    /** The stand-in's member (LoginTest.logIn), whose cart and orders the stand-in keeps by phone. */
    private static final String MEMBER = "0911111111";

    @BeforeClass
    public static void startShopServer() {
        server = ShopServer.start();
    }

    /** The shop's promotions, set aside while a test works out totals without them. */
    private com.google.gson.JsonElement promotions;

    /**
     * Runs before every test, so each starts with no cart lines on the server.
     */
    @Before
    public void emptyCarts() {
        CartRoutes.carts.clear();
        CartJsonEditor.getInstance().deliveryType = CartJsonEditor.DeliveryTypes.FIRST;
        // remove returns the current promotions, kept so logOut and the promotion tests can add
        // the same value back.
        promotions = server.shop.remove("promotions");
        // An empty array leaves the cart with no promotions to apply while totals are worked out.
        server.shop.add("promotions", new com.google.gson.JsonArray());
    }

    @After
    public void logOut() {
        LoginSessionManager.getInstance(RuntimeEnvironment.getApplication()).logout();
        // JsonObject.add replaces any value under the key, so this is harmless when a test already
        // put the promotions back.
        server.shop.add("promotions", promotions);
    }

    /** The cart's texts once the text shows, its summary (the list's end) in view. */
    private static String cartOnce(CheckoutActivity cart, String text) throws InterruptedException {
        // Up to 150 rounds of briefly, so at least 15 s of real time; the texts are returned even
        // if the text never showed, leaving the assertion to the caller.
        for (int i = 0; i < 150 && !shown(cart).contains(text); i++) {
            android.support.v7.widget.RecyclerView list = cart.findViewById(R.id.list);
            // Scrolling to the last row makes the RecyclerView lay out the summary, which would
            // otherwise be off-screen and missing from shown.
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            briefly();
        }
        return shown(cart);
    }

    /** Puts a line in the member's cart on the stand-in: sale page, SKU and quantity. */
    private static void inCart(int salePageId, int skuId, int qty) {
        // Each call appends a new line, so the same SKU twice makes two lines rather than a larger
        // quantity; lines keep their order, which tests read with get(0).
        CartRoutes.carts.computeIfAbsent(MEMBER, k -> new ArrayList<>()).add(new int[] {salePageId, skuId, qty});
    }

    /**
     * Taps the cart action of the home page's toolbar (the member logged in: the cart is theirs);
     * returns the cart screen it opens.
     */
    private static ActivityController<CheckoutActivity> openCart() throws Exception {
        // Logs in only when needed, so a session made earlier in the test is kept.
        if (!LoginSessionManager.getInstance(RuntimeEnvironment.getApplication()).isLogin()) LoginTest.logIn();
        // start(null) runs the app with no link; its last screen is the home page.
        FragmentActivity home = (FragmentActivity) last(start(null));
        home.findViewById(R.id.button_badge).performClick();
        idle();
        // The tap only records the intent; the test builds the activity from it so it controls the
        // activity's lifecycle.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails here if the badge opened anything but the cart.
        assertEquals(CheckoutActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CheckoutActivity.class, next).setup();
    }

    private static void briefly() throws InterruptedException {
        // Moves the main looper's clock on by 100 ms, running delayed work due by then.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Real time passes as well, so work on other threads can finish before the next poll.
        Thread.sleep(100);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shownFragment(FragmentActivity activity, Class<T> type) throws InterruptedException {
        // 150 rounds of briefly: gives up after at least 15 s of real time.
        for (int i = 0; i < 150; i++) {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Only a visible instance counts, so one that is added but hidden does not match.
                if (type.isInstance(f) && f.isVisible()) return (T) f;
            }
            briefly();
        }
        // An AssertionError makes JUnit report it as a test failure.
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The cart with the Iron pan (32 cm, $990) opened at check-out. */
    private static CheckoutActivity checkout() throws Exception {
        inCart(1003, 5004, 1);
        CheckoutActivity cart = openCart().get();
        shownOnce(cart, "Iron pan");
        cart.findViewById(R.id.checkout_button).performClick();
        idle();
        // Returns once CheckoutFragment shows, so callers can tap its rows at once.
        shownFragment(cart, CheckoutFragment.class);
        return cart;
    }

    /** Picks the shipping type's delivery on its own screen, as the check-out row opens it. */
    private static void chooseShipping(ActivityController<CheckoutActivity> checkout, String type) throws Exception {
        // Tapping the row starts the delivery screen as a new activity; the test builds it itself
        // from the next started intent.
        tap(checkout.get().getWindow().getDecorView(), type);
        idle();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Pausing and stopping the check-out mirrors it being covered, so restart and resume later
        // take it through the return path.
        checkout.pause().stop();
        FragmentActivity screen = (FragmentActivity) Robolectric.buildActivity(ContentHolderActivity.class, next).setup().get();
        idle();
        DeliveryTypeFragment delivery = shownFragment(screen, DeliveryTypeFragment.class);
        // The tap is limited to the fragment's list so it hits the option row.
        tap(delivery.getView().findViewById(R.id.fragment_delivery_type_recyclerview), type);
        idle();
        screen.findViewById(R.id.fragment_delivery_type_done).performClick();
        // Done must finish the delivery screen, as Android then returns to the check-out.
        assertTrue(screen.isFinishing());
        // Check-out comes back through restart and resume; idle then lets it show the chosen
        // delivery.
        checkout.restart().resume();
        idle();
    }

    /** The member's cart at check-out, its home delivery (telling the fee it costs) then chosen. */
    private static CheckoutActivity homeDelivery(String fee) throws Exception {
        ActivityController<CheckoutActivity> controller = openCart();
        CheckoutActivity cart = controller.get();
        shownOnce(cart, "Iron pan");
        cart.findViewById(R.id.checkout_button).performClick();
        idle();
        shownFragment(cart, CheckoutFragment.class);
        String texts = shownOnce(cart, "宅配到府");
        // The fee text follows the label directly in the shown texts, so this checks it belongs to
        // home delivery; callers pass "免運" when shipping is free.
        assertTrue(texts, texts.contains("宅配到府\n" + fee));
        chooseShipping(controller, "宅配到府");
        return cart;
    }

    /** A page of the stand-in's web site as the member's web view gets it. */
    private static String page(String url) throws Exception {
        okhttp3.HttpUrl shop = okhttp3.HttpUrl.parse(server.url());
        // Keeps the path and query but sends the request to the test server, whatever host the app
        // put in the URL.
        okhttp3.HttpUrl asked = okhttp3.HttpUrl.parse(url).newBuilder().scheme(shop.scheme()).host(shop.host()).port(shop.port()).build();
        // The AUTH cookie comes from the member's saved preferences, so this needs a login first;
        // an empty value is sent when none is saved.
        String auth = LoginSessionManager.getInstance(RuntimeEnvironment.getApplication()).memberData.preferences.getString("com.torlanix.cookie.auth", "");
        return new OkHttpClient().newCall(new Request.Builder().url(asked).header("Cookie", "AUTH=" + auth).build()).execute().body().string();
    }

    @Test
    public void productAddedOnItsPageShowsInTheCartWithItsTotal() throws Exception {
        // Logs in first so the add to cart on the page goes into the member's cart.
        LoginTest.logIn();
        Activity page = last(start("/salepage/index/1003"));
        shownOnce(page, "Iron pan");
        // addToCart returns the message shown after adding; this is the success text.
        assertEquals("加入購物車成功", SalePageTest.addToCart(page, "32 cm"));

        CheckoutActivity cart = openCart().get();
        String texts = shownOnce(cart, "Iron pan");
        assertTrue(texts, texts.contains("Iron pan"));
        assertTrue(texts, texts.contains("Spec:32 cm"));
        // One pan of $990: the line, the subtotal and the total.
        assertTrue(texts, texts.contains("1項商品"));
        assertTrue(texts, texts.contains("$990"));
        // Checks the cart's model as well as its text: exactly 990.0.
        assertEquals(990.0, shownFragment(cart, ShoppingCartFragment.class).cart.getShoppingCartData().getTotalPayment(), 0);
    }

    @Test
    public void quantityChangeAndRemovalUpdateTheTotal() throws Exception {
        inCart(1003, 5004, 1);
        inCart(1001, 5001, 2);
        CheckoutActivity cart = openCart().get();
        // Waits for the total first, since the cart loads its lines asynchronously.
        String texts = cartOnce(cart, "$1,230");
        // $990 + 2 x $120.
        assertTrue(texts, texts.contains("$1,230"));

        // The pan's "+" (the first line's).
        ((android.support.v7.widget.RecyclerView) cart.findViewById(R.id.list)).scrollToPosition(0);
        // After scrolling to the top, findViewById returns the first matching view, the pan's row.
        idle();
        // This control on the pan's line raises it from 1 to 2: 2 x $990 + 2 x $120 = $2,220, and
        // the server's line then holds quantity 2.
        cart.findViewById(R.id.decrease_quantity).performClick();
        texts = cartOnce(cart, "$2,220");
        assertTrue(texts, texts.contains("$2,220"));
        // Index 2 of a server cart line is its quantity.
        assertEquals(2, CartRoutes.carts.get(MEMBER).get(0)[2]);
        ((android.support.v7.widget.RecyclerView) cart.findViewById(R.id.list)).scrollToPosition(0);
        idle();
        // $1,980 is the pan line's own amount, 2 x $990.
        assertTrue(shown(cart), shown(cart).contains("$1,980"));

        // The pan's remove button, then the dialog's delete.
        cart.findViewById(R.id.remove_to_favorites).performClick();
        idle();
        // The dialog's delete button is found by its text, not by a view id.
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), cart.getString(R.string.cart_delete));
        ShoppingCartFragment shown = shownFragment(cart, ShoppingCartFragment.class);
        // Polls the model until only the cups remain: 2 x $120 = 240.
        for (int i = 0; i < 150 && shown.cart.getShoppingCartData().getTotalPayment() != 240; i++) briefly();
        texts = cartOnce(cart, "Total");
        assertFalse(texts, texts.contains("Iron pan"));
        assertTrue(texts, texts.contains("Blue cup"));
        assertEquals(240.0, shown.cart.getShoppingCartData().getTotalPayment(), 0);
        // The server keeps one line, the cups.
        assertEquals(1, CartRoutes.carts.get(MEMBER).size());
    }

    @Test
    public void movedToFavouritesLeavesTheCartForTheMembersFavourites() throws Exception {
        inCart(1001, 5001, 1);
        CheckoutActivity cart = openCart().get();
        shownOnce(cart, "Blue cup");

        cart.findViewById(R.id.remove_to_favorites).performClick();
        idle();
        // Picks the dialog's move-to-favourites button by its text.
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), cart.getString(R.string.cart_dialog_msg));
        // The cart is then empty: the server says so and the screen shows its empty state.
        for (int i = 0; i < 150 && !CartRoutes.carts.get(MEMBER).isEmpty(); i++) briefly();
        // The empty-cart dialog shows only after the cart reloads from the now empty server cart.
        for (int i = 0; i < 150 && !dialogShown("購物車內沒有商品"); i++) briefly();
        assertTrue(dialogShown("購物車內沒有商品"));
        assertTrue(CartRoutes.carts.get(MEMBER).isEmpty());
        // The member's favourites on the server, as JSON text, must name page 1001.
        assertTrue(server.shop.getAsJsonObject("favorites").get(MEMBER).toString().contains("1001"));
        // Clears the favourite so later tests see none for this member.
        server.shop.getAsJsonObject("favorites").remove(MEMBER);
    }

    @Test
    public void linesPutInAfterTheCartShowedEmptyShowWhenItShowsAgain() throws Exception {
        ActivityController<CheckoutActivity> controller = openCart();
        CheckoutActivity cart = controller.get();
        // Starts from an empty cart with its empty-cart dialog shown.
        for (int i = 0; i < 150 && !dialogShown("購物車內沒有商品"); i++) briefly();
        assertTrue(dialogShown("購物車內沒有商品"));

        inCart(1001, 5001, 1);
        // Pause and resume without reopening: the cart must reload on resume to show the new line.
        controller.pause().resume();
        String texts = cartOnce(cart, "Blue cup");
        assertTrue(texts, texts.contains("Blue cup"));
    }

    @Test
    public void promotionTheCartMeetsTakesItsDiscountOffTheTotal() throws Exception {
        // Puts the saved promotions back for this test; logOut restores them anyway.
        server.shop.add("promotions", promotions);
        inCart(1003, 5004, 2);
        inCart(1001, 5001, 3);
        CheckoutActivity cart = openCart().get();
        // 2 x $990 + 3 x $120: "spend $1000, $100 off" and "any 2 cups, 10% off" ($36) take $136,
        // "any 3 for $300" $60 (the ended sale and the Gold members' one don't count): $2,144.
        String texts = cartOnce(cart, "$2,144");
        // 1,980 + 360 = 2,340, then 2,340 - 60 - 136 = 2,144; each summary label is followed by
        // its amount in this order.
        assertTrue(texts, texts.contains("Quantity discount\n-$60\nPromotion discount\n-$136\nTotal\n$2,144"));

        // The pick-any promotion's row opens its summary: one set of 3 cups for $300.
        ((android.support.v7.widget.RecyclerView) cart.findViewById(R.id.list)).scrollToPosition(0);
        idle();
        // The pick-any promotion's row is found by its title within the list.
        tap(cart.findViewById(R.id.list), "Any 3 for $300");
        idle();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity summary = (FragmentActivity) Robolectric.buildActivity(ContentHolderActivity.class, next).setup().get();
        shownFragment(summary, ReachQtyPromotionFragment.class);
        texts = shownOnce(summary, "共3件");
        // The set (3件, $300) comes before the count and total line (共3件, $300).
        assertTrue(texts, texts.contains("3件\n$300\n共3件\n$300"));
    }

    @Test
    public void homeDeliveryTellsItsFeeAndWhatFreeShippingNeedsAfterTheDiscounts() throws Exception {
        // The "spend $1000, $100 off" promotion decides here how much free shipping still needs.
        server.shop.add("promotions", promotions);
        // $890 + $120, less "spend $1000, $100 off": $910, under the free-shipping $1000.
        inCart(1003, 5003, 1);
        inCart(1001, 5001, 1);
        String texts = shownOnce(homeDelivery("$100"), "運費:");
        // 1,000 - 910 = $90 left to free shipping; 910 + the $100 fee = $1,010 total.
        assertTrue(texts, texts.contains("運費:\n$100\n再湊$90免運\nTotal\n$1,010"));

        // Clearing the server's carts starts the second half from an empty cart for the same
        // member.
        CartRoutes.carts.clear();
        // $990 + $120, less $100: $1,010, free; the pay page asks the same.
        inCart(1003, 5004, 1);
        inCart(1001, 5001, 1);
        CheckoutActivity cart = homeDelivery("免運");
        texts = shownOnce(cart, "運費:");
        // 1,010 reaches the free-shipping 1,000, so no fee is added and the total stays $1,010.
        assertTrue(texts, texts.contains("運費:\n免運\nTotal\n$1,010"));
        cart.findViewById(R.id.submit_button_2).performClick();
        WebPageFragment payment = shownFragment(cart, WebPageFragment.class);
        idle();
        // Fetches the web view's last URL as the member, to read the amount the pay page asks.
        String paymentPage = page(Shadows.shadowOf(payment.webView).getLastLoadedUrl());
        // The pay page writes the amount without a thousands comma.
        assertTrue(paymentPage, paymentPage.contains("應付金額 $1010"));
    }

    @Test
    public void emptyCartShowsTheEmptyState() throws Exception {
        CheckoutActivity cart = openCart().get();
        for (int i = 0; i < 150 && !dialogShown("購物車內沒有商品"); i++) briefly();

        assertTrue(dialogShown("購物車內沒有商品"));
        assertTrue(cart.findViewById(R.id.emptyState).isShown());
        // With no lines, the check-out button is not shown.
        assertFalse(cart.findViewById(R.id.checkout_button).isShown());
    }

    @Test
    public void checkoutRefusesWithoutAShippingChoice() throws Exception {
        CheckoutActivity cart = checkout();

        // checkout() chose no shipping type before this submit.
        cart.findViewById(R.id.submit_button_2).performClick();
        for (int i = 0; i < 150 && !dialogShown("請選擇配送方式"); i++) briefly();
        assertTrue(dialogShown("請選擇配送方式"));
        // Either no order list exists or each one is empty: nothing was ordered.
        assertTrue(CartRoutes.orders.isEmpty() || CartRoutes.orders.values().stream().allMatch(java.util.List::isEmpty));
        // The cart still holds its single pan line.
        assertEquals(1, CartRoutes.carts.get(MEMBER).size());
    }

    @Test
    public void checkoutWithPaymentAndShippingOpensThePaymentPageAndTheOrderIsListed() throws Exception {
        inCart(1003, 5004, 1);
        ActivityController<CheckoutActivity> controller = openCart();
        CheckoutActivity cart = controller.get();
        shownOnce(cart, "Iron pan");
        cart.findViewById(R.id.checkout_button).performClick();
        idle();
        shownFragment(cart, CheckoutFragment.class);
        // Chooses ATM transfer by its text on the check-out screen before picking shipping.
        tap(cart.getWindow().getDecorView(), "ATM轉帳");
        briefly();

        chooseShipping(controller, "宅配到府");
        // $990 is under the free-shipping price: the home delivery fee is added.
        String texts = shownOnce(cart, "$1,090");
        // $990 plus the $100 home delivery fee.
        assertTrue(texts, texts.contains("$1,090"));

        cart.findViewById(R.id.submit_button_2).performClick();
        WebPageFragment payment = shownFragment(cart, WebPageFragment.class);
        idle();
        String url = Shadows.shadowOf(payment.webView).getLastLoadedUrl();
        String paymentPage = page(url);
        assertTrue(paymentPage, paymentPage.contains("ATM轉帳"));
        // The pay page's amount has no thousands comma.
        assertTrue(paymentPage, paymentPage.contains("$1090"));
        // The order the submit made on the server gives the id the order list must show.
        String orderId = CartRoutes.orders.get(MEMBER).get(0).get("TradesOrderId").getAsString();
        // Ordering empties the member's cart on the server.
        assertTrue(CartRoutes.carts.get(MEMBER).isEmpty());

        // The member's orders, from the site's link.
        FragmentActivity orders = (FragmentActivity) last(start("/ref/630/tradesorderlist"));
        TradesOrderListFragment list = shownFragment(orders, TradesOrderListFragment.class);
        idle();
        String listPage = page(Shadows.shadowOf(list.webView).getLastLoadedUrl());
        assertTrue(listPage, listPage.contains(orderId));
        // The detail URL comes from the app's own builder for this order id.
        String detail = page(GsonHolder.getTradesOrderDetailUrl(orderId));
        assertTrue(detail, detail.contains("Iron pan"));
    }

    @Test
    public void instalmentPlanShowsItsPriceAndBanks() throws Exception {
        CheckoutActivity cart = checkout();
        // $990 in 3 instalments.
        String texts = shownOnce(cart, "每期$330");
        // $990 / 3 = $330 per instalment.
        assertTrue(texts, texts.contains("每期$330"));

        // The plan's bank count opens its list of banks.
        tap(cart.getWindow().getDecorView(), "2家銀行");
        idle();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity plan = (FragmentActivity) Robolectric.buildActivity(ContentHolderActivity.class, next).setup().get();
        shownFragment(plan, InstallmentShopListFragment.class);
        texts = shown(plan);
        assertTrue(texts, texts.contains("台灣銀行"));
        assertTrue(texts, texts.contains("國泰世華銀行"));
    }

    @Test
    public void storePickupListsTheShopsPickupLocations() throws Exception {
        CheckoutActivity cart = checkout();

        // The store list link opens the pickup locations on their own screen.
        tap(cart.getWindow().getDecorView(), "門市列表");
        idle();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity list = (FragmentActivity) Robolectric.buildActivity(ContentHolderActivity.class, next).setup().get();
        shownFragment(list, ItemListFragment.class);
        String texts = shownOnce(list, "Shop 630 台北門市");
        assertTrue(texts, texts.contains("Shop 630 台北門市"));
        assertTrue(texts, texts.contains("台北市中山區南京東路一段1號"));
    }

    @Test
    public void ordersLinkTakesALoggedOutUserThroughLoginFirst() throws Exception {
        // logOut after the previous test leaves nobody logged in here.
        java.util.List<Activity> screens = start("/ref/630/tradesorderlist");

        // The link's target waits behind the login host.
        assertEquals(MainActivity.class, last(screens).getClass());
        // The target fragment's class name must be in the login host's intent, so it can be opened
        // after login.
        assertTrue(last(screens).getIntent().toUri(0), last(screens).getIntent().toUri(0).contains(TradesOrderListFragment.class.getName()));
    }
}
