package app.ui;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.torlanix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 25 and 26: the shop's information and the message centre, opened from the side bar. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @BeforeClass
    public static void startShopServer() {
        ShopServer.start();
    }

    private static FragmentActivity openFromSideBar(int title) throws Exception {
        FragmentActivity home = (FragmentActivity) StartTest.last(StartTest.start(null));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        StartTest.idle();
        StartTest.tap(home.findViewById(R.id.side_bar_recyclerview), home.getString(title));
        return home;
    }

    @Test
    public void shopInfoShowsTheShopsSummaryAndNotices() throws Exception {
        FragmentActivity home = openFromSideBar(R.string.side_menu_category_title_about_us);

        String texts = StartTest.shownOnce(home, "Delivery in 3 working days.");
        assertEquals(ShopInfoFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.main_frame_fragment).getClass());
        assertTrue(texts, texts.contains("Supplier: Shop 630 Ltd."));
        assertTrue(texts, texts.contains("Delivery in 3 working days."));
    }

    @Test
    public void messageCentreListsTheShopsMessages() throws Exception {
        FragmentActivity home = openFromSideBar(R.string.side_menu_category_title_mobile_info);

        String texts = StartTest.shownOnce(home, "New bags");
        assertEquals(MessageFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.main_frame_fragment).getClass());
        assertTrue(texts, texts.contains("Winter sale"));
        assertTrue(texts, texts.contains("New bags"));
    }
}
