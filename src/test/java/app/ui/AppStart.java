package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import shopserver.ShopServer;

/**
 * Starts the app the way Android does, under Robolectric: the Application from the manifest, then
 * the launcher intent (with an optional link as its data), following each activity that the app
 * starts, with the shop server stand-in of stubs/ answering its API calls. Prints every screen it
 * reaches and saves the last one as target/screen.png.
 * <p>Run: {@code mvn -q test-compile exec:java [-Dexec.args=LINK]}; LINK "push:o=art&c=12" starts
 * the app as a tapped push notification does (see notificationIntent).</p>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) {
        // The test runs in Robolectric's own class loader, with its own copy of this class's
        // statics: the link goes to it as a system property.
        if (args.length > 0) System.setProperty("app.start.link", args[0]);
        // Makes Robolectric instrument the Android jars at run time instead of using its
        // preinstrumented ones.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Exits with 0 only when every test passed, so a calling script can tell a failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The shop server stand-in of stubs/, on loopback; the app is pointed at it before it starts. */
    @BeforeClass
    public static void startShopServer() {
        ShopServer.start();
    }

    @Test
    public void start() throws Exception {
        Intent intent = launcherIntent(System.getProperty("app.start.link"));
        // Follows at most 8 screens and waits up to 15 s for each next one.
        List<Activity> screens = follow(intent, 8, 15000);
        // follow always records the first screen, so the list is never empty here.
        Activity last = screens.get(screens.size() - 1);
        saveScreen(last, new File("target/screen.png"));
        System.out.println("saved target/screen.png");
    }

    /**
     * The launcher intent that Android builds for the manifest's MAIN/LAUNCHER activity. A data
     * string that starts with "/" is a path on the shop's own web site (its host stays encoded in
     * the app, which decodes it itself).
     */
    static Intent launcherIntent(String data) {
        if (data != null && data.startsWith("push:")) {
            return notificationIntent(Uri.parse("http://push/?" + data.substring(5)));
        }
        if (data != null && data.startsWith("/")) {
            data = "https://" + ObfuscatedStrings.decodeFirst() + data;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName("com.torlanix.shop.s000630", "com.torlanix.WelcomePageActivity"));
        if (data != null) {
            // With data the action becomes VIEW, as when a link opens the app; without data it
            // stays MAIN/LAUNCHER.
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(data));
        }
        return intent;
    }

    /**
     * The intent of a tapped push notification ("push:o=art&c=12": the push payload's target type
     * o, its value c and its trace code r): the splash, told that it comes from a notification,
     * forwards the payload to the content holder, which opens the target.
     */
    static Intent notificationIntent(Uri payload) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.torlanix.WelcomePageActivity.class);
        // NEW_TASK | CLEAR_TASK: the splash starts a fresh task, as it does from a notification.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("com.torlanix.welcomepageactivity.fromwhere", "FromGcm");
        intent.putExtra(RedirectExtras.ACTIVITY_EXTRA, ContentHolderActivity.class);
        // Every query parameter becomes a string extra of the same name, so o=art gives the extra
        // o set to "art".
        for (String name : payload.getQueryParameterNames()) {
            intent.putExtra(name, payload.getQueryParameter(name));
        }
        // r is also copied under the frcode key; without r that extra is absent.
        if (payload.getQueryParameter("r") != null) {
            intent.putExtra("com.torlanix.welcomepageactivity.frcode", payload.getQueryParameter("r"));
        }
        return intent;
    }

    /**
     * Starts the intent and each activity that the current one starts, waiting up to waitMillis
     * for each next screen; returns every screen reached.
     */
    static List<Activity> follow(Intent intent, int maxScreens, long waitMillis) throws Exception {
        // This device has no Google advertising-id service: binding to it fails, as it does on a
        // device without one (the Facebook SDK would otherwise wait for it forever).
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // Android grants the manifest's normal permissions (the internet) when the app is installed.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        List<Activity> screens = new ArrayList<>();
        Deque<Intent> pending = new ArrayDeque<>();
        pending.add(intent);
        // Stops at maxScreens even when starts are still pending, so screens that keep starting
        // others cannot loop forever.
        while (!pending.isEmpty() && screens.size() < maxScreens) {
            intent = pending.poll();
            // Every intent here has an explicit component: both builders set one, and waitForNext
            // leaves out intents without one.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            screens.add(activity);
            // Waits before printing, so texts that appear through delayed work are printed too.
            pending.addAll(waitForNext(waitMillis));
            printScreen(activity);
        }
        return screens;
    }

    /** The activities started within waitMillis, in the order they were started. */
    private static List<Intent> waitForNext(long waitMillis) throws InterruptedException {
        List<Intent> started = new ArrayList<>();
        long end = System.currentTimeMillis() + waitMillis;
        // Returns as soon as any start is found; a screen that starts nothing costs the full
        // waitMillis.
        while (System.currentTimeMillis() < end && started.isEmpty()) {
            // The main looper's clock moves on with the wait, so that delayed work runs too.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next;
            // Robolectric hands the most recent start first.
            while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    // Inserting at the front turns Robolectric's newest-first order into start
                    // order; intents without a component are left out.
                    started.add(0, next);
                }
            }
            // Real time passes as well, so work on background threads, such as network calls, can
            // finish.
            Thread.sleep(50);
        }
        return started;
    }

    static void printScreen(Activity activity) {
        System.out.println("== screen: " + activity.getClass().getName() + " title=" + activity.getTitle());
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
        // Only the latest dialog is printed, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   [dialog] " + String.join(" | ", visibleTexts(dialog.getWindow().getDecorView())));
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("   [toast] " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The texts of every shown TextView under the view, in drawing order. */
    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides all its children, so its whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    static void saveScreen(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A view not yet laid out has size 0, and createBitmap rejects 0, so 480 x 800 is used
        // then.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // Creates target/ if it is missing; if that fails, opening the stream throws.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
