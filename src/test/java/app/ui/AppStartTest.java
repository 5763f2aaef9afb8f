package app.ui;

import android.app.Activity;
import android.view.View;

import com.torlanix.R;
import com.torlanix.WelcomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheSplashScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ShopApplication);
        assertNotNull(ShopApplication.getServerConfig());

        Activity splash = Robolectric.buildActivity(WelcomePageActivity.class, AppStart.launcherIntent(null)).setup().get();

        View logo = splash.findViewById(R.id.imageView_logo);
        assertNotNull(logo);
        assertTrue(logo.isShown());
    }
}
