package app.ui;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

import static app.ui.StartTest.idle;
import static app.ui.StartTest.last;
import static app.ui.StartTest.shown;
import static app.ui.StartTest.shownOnce;
import static app.ui.StartTest.start;
import static app.ui.StartTest.tap;

/** Jobs 15-17: the member zone, the VIP profile and the referee, for a logged-in member. */
@RunWith(RobolectricTestRunner.class)
public class MemberZoneTest {
    private static ShopServer server;

    @BeforeClass
    public static void startShopServer() {
        server = ShopServer.start();
    }

    @After
    public void logOut() {
        LoginSessionManager.getInstance(RuntimeEnvironment.getApplication()).logout();
    }

    /** Logs in, then opens home with its side bar. */
    private static FragmentActivity memberHomeWithSideBar() throws Exception {
        LoginTest.logIn();
        FragmentActivity home = (FragmentActivity) last(start(null));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idle();
        return home;
    }

    @Test
    public void explore() throws Exception {
        FragmentActivity home = memberHomeWithSideBar();
        System.out.println("SIDEBAR:\n" + shownOnce(home, "Amy Chen"));
        home.findViewById(R.id.AuthenticationCard).performClick();
        idle();
        System.out.println("ZONE:\n" + shownOnce(home, "會員等級說明"));
    }
}
