/*
 * Handles the two outcomes of the welcome flow: launching the content-redirect activity with a
 * hover enter animation and no exit animation, or starting the main page loading. It also builds
 * store links to the mall app or to a single shop app. The no-argument constructor leaves the
 * activity null, so the callback methods need the other constructor.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torlanix.WelcomePageActivity;

public class WelcomeNavigator implements WelcomeFlow.WelcomeCallback {

    private WelcomePageActivity activity;

    public WelcomeNavigator(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openContentRedirect() {
        WelcomePageActivity activity = this.activity;
        // The navigator gets its target class, action and both animations before launch, which
        // starts the activity from the welcome page.
        TargetActivityNavigator navigator = new TargetActivityNavigator();
        navigator.targetClass = ContentRedirectActivity.class;
        navigator.action = "com.torlanix.CONTENT_REDIRECT";
        navigator.enterAnim = R.anim.main_dialog_enter_hover_animation;
        navigator.exitAnim = R.anim.exit_without_animation;
        navigator.launch(activity);
    }

    @Override
    public void goToMainPage() {
        WelcomePageActivity.startLoading(activity);
    }

    public WelcomeNavigator() {
    }

    /**
     * Returns the application package of the mall (shop id 0) or of a single shop.
     */
    public static String getAppPackageName(int shopId) {
        if (shopId == 0) {
            return "com.torlanix.mall";
        }
        // Shop ids are zero-padded to six digits, e.g. 1234 gives "com.torlanix.shop.s001234"; ids
        // above 999999 keep all digits.
        return "com.torlanix.shop.s" + String.format("%06d", shopId);
    }

    public static void openPlayStore(Context context, int shopId) {
        // For shop 0 the URI asks for the mall package; any other id asks for the zero-padded shop
        // package.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + getAppPackageName(shopId)));
        // NEW_TASK lets a non-activity context start the intent. CLEAR_TASK, which only takes
        // effect together with NEW_TASK, clears that task before the store screen opens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

}
