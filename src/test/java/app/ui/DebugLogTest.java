package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.torlanix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 33: a long press on the splash logo opens the debug log viewer with the app's log. */
@RunWith(RobolectricTestRunner.class)
public class DebugLogTest {

    @BeforeClass
    public static void startShopServer() {
        ShopServer.start();
    }

    @Test
    public void longPressOnTheSplashLogoShowsTheLog() throws Exception {
        // The splash stays while the server is not online, so there is time for the long press.
        ShopServer.start().shop.getAsJsonObject("status").addProperty("Status", "maintenance");
        // The finally block puts the status back to online even when the test fails, so later
        // tests do not start in maintenance.
        try {
            List<Activity> screens = StartTest.start(null);
            screens.get(0).findViewById(R.id.imageView_logo).performLongClick();

            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(InfoActivity.class.getName(), next.getComponent().getClassName());
            Activity info = Robolectric.buildActivity(InfoActivity.class, next).setup().get();
            String log = ((TextView) info.findViewById(R.id.txt_info)).getText().toString();
            // The length check matters because an empty buffer would pass contains on any text.
            assertTrue(log, log.contains(DebugLogger.getInstance().logBuffer.toString()) && log.length() > 0);
        } finally {
            ShopServer.start().shop.getAsJsonObject("status").addProperty("Status", "online");
        }
    }
}
