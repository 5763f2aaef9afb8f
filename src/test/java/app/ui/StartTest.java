package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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

/** Jobs 1-4: the start, the side bar, links and the home page, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static ShopServer server;

    @BeforeClass
    public static void startShopServer() {
        server = ShopServer.start();
    }

    @After
    public void reopenShop() {
        status().addProperty("Status", "online");
        status().addProperty("ShopEnabled", true);
    }

    private static JsonObject status() {
        return server.shop.getAsJsonObject("status");
    }

    static List<Activity> start(String link) throws Exception {
        return AppStart.follow(AppStart.launcherIntent(link), 3, 3000);
    }

    static Activity last(List<Activity> screens) {
        return screens.get(screens.size() - 1);
    }

    static String shown(Activity activity) {
        return String.join("\n", AppStart.visibleTexts(activity.getWindow().getDecorView()));
    }

    static boolean dialogShown(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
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
        for (int scrolls = 0; view == null && list != null && scrolls < 20; scrolls++) {
            list.scrollBy(0, list.getHeight() / 2);
            idle();
            view = find(root, text);
        }
        assertTrue(text + " not shown", view != null);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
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
        for (int i = 0; i < 150 && !shown(activity).contains(text); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        return shown(activity);
    }

    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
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
        status().addProperty("Status", "maintenance");

        List<Activity> screens = start(null);

        // The Application comes from the manifest, and the launcher shows its splash layout.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ShopApplication);
        assertEquals(1, screens.size());
        assertEquals(WelcomePageActivity.class, screens.get(0).getClass());
        assertTrue(screens.get(0).findViewById(R.id.imageView_logo).isShown());
        assertTrue(dialogShown("The shop is under maintenance."));
    }

    @Test
    public void suspendedShopIsToldOnTheHomeScreen() throws Exception {
        status().addProperty("ShopEnabled", false);

        Activity home = last(start(null));

        assertTrue(dialogShown(home.getString(R.string.welcome_page_app_suspended)));
    }

    @Test
    public void sideBarItemOpensItsScreenInTheMainFrame() throws Exception {
        FragmentActivity home = (FragmentActivity) last(start(null));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idle();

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
}
