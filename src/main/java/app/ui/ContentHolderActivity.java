/*
 * Hosts one content fragment in R.id.container under a toolbar with a tinted back arrow, and
 * chooses what to show from the launching intent. On first creation the intent goes to
 * NotifyIntentHandler. If the handler does not consume it, a CONTENT_REDIRECT action builds a
 * fragment from a class name, and a LAYOUT_TEMPLATE_TARGET action asks a NavigatorFactory for a
 * navigator that either shows a fragment here or launches elsewhere. The cart badge wrapper made
 * with the options menu is refreshed on resume and on each ShoppingCartCountEvent received between
 * onStart and onStop. Back presses and finish() let the current container fragment step in first.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.event.ContentHolderBackPressEvent;
import com.torlanix.event.ShoppingCartCountEvent;

public class ContentHolderActivity extends BaseActivity {

    /**
     * The cart menu item, found in onCreateOptionsMenu; it is null until the menu exists.
     */
    private MenuItem menuItem;
    private Navigator layoutTarget;
    private NotifyIntentHandler redirectHandler;
    /**
     * Null until onCreateOptionsMenu runs, which is why onResume and the event handler check it
     * first.
     */
    private MenuWrapper cartBadge;

    @Override
    public void onResume() {
        super.onResume();

        if(this.cartBadge != null){
            this.cartBadge.updateCartBadge();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before super.onCreate and setContentView, because
        // features cannot be added once content is set.
        supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_container);

        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        this.setSupportActionBar(toolbar);

        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Drawable navigationIconDrawable = this.getResources().getDrawable(R.drawable.icon_arrow_back_black);

        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        navigationIconDrawable = TintHelper.tintDrawable(navigationIconDrawable, -1, -1);

        toolbar.setNavigationIcon(navigationIconDrawable);
        toolbar.setNavigationOnClickListener(new BackClickListener4(this));

        // Created before the savedInstanceState check because onNewIntent also passes later
        // intents to it.
        this.redirectHandler = new NotifyIntentHandler(this);

        // Routing runs only on first creation; after recreation the fragment manager restores the
        // container fragment itself, and launching again would add a second copy.
        if (savedInstanceState == null) {
            // handleIntent returns true when it consumed the intent, and then none of the action
            // routing below runs.
            if (!this.redirectHandler.handleIntent(this.getIntent())) {
                String action = this.getIntent().getAction();
                // An intent with no action leaves the container empty.
                if (action == null) {
                    return;
                }

                if (action.equals("com.torlanix.CONTENT_REDIRECT")) {
                    String targetName = this.getIntent().getStringExtra("com.torlanix.extra.targetName");
                    Bundle targetArguments = this.getIntent().getBundleExtra("com.torlanix.extra.targetArguments");
                    // A missing argument bundle is replaced by an empty one so that back mode can
                    // still be put into it.
                    if(targetArguments == null){
                        targetArguments = new Bundle();
                    }

                    ActionBarHelper.putBackMode(targetArguments);

                    // targetName must be the fully qualified name of a Fragment subclass, which
                    // Fragment.instantiate creates by reflection with these arguments.
                    Fragment fragment = Fragment.instantiate(this, targetName, targetArguments);

                    FragmentNavigator navigator = FragmentNavigator.create();
                    navigator.fragment = fragment;
                    navigator.containerId = R.id.container;
                    // Kept off the back stack, so a back press finishes the activity instead of
                    // leaving an empty container.
                    navigator.addToBackStack = false;
                    navigator.enterAnim = R.anim.advertising_id_fragment_anim_2;
                    navigator.exitAnim = R.anim.advertising_id_fragment_anim_3;
                    navigator.popEnterAnim = R.anim.advertising_id_fragment_anim;
                    navigator.popExitAnim = R.anim.advertising_id_fragment_anim_4;
                    navigator.launch(this);
                } else if (action.equals("com.torlanix.LAYOUT_TEMPLATE_TARGET")) {
                    // shopId falls back to 0 when the extra is absent.
                    int shopId = this.getIntent().getIntExtra("com.torlanix.extra.shopId", 0);
                    LayoutTemplateData layoutTemplateData = this.getIntent().getParcelableExtra("com.torlanix.extra.layoutTemplateData");
                    NavigatorFactory factory = VersionInfo.getSharedComponent(this);
                    // Without a factory no target can be resolved, so the activity closes.
                    if (factory == null) {
                        this.finish();
                    } else {

                        // Only template data with TargetInfo.TargetType set is resolved; otherwise
                        // finish is requested and layoutTarget stays null, which the next check
                        // also meets.
                        if(layoutTemplateData != null && layoutTemplateData.TargetInfo != null && layoutTemplateData.TargetInfo.TargetType != null){
                            this.layoutTarget = factory.forLayout(layoutTemplateData, shopId);
                        } else {
                            this.finish();
                        }

                        if (this.layoutTarget == null) {
                            this.finish();
                        } else if (this.layoutTarget instanceof ActivityNavigator
                                || this.layoutTarget instanceof TargetActivityNavigator
                                || this.layoutTarget instanceof TargetRedirectNavigator
                                || this.layoutTarget instanceof FragmentRedirectNavigator) {
                            this.layoutTarget.launch(this);
                            this.finish();
                        } else if (this.layoutTarget instanceof FragmentNavigator) {
                            // A fragment target is shown inside this activity in back mode and
                            // kept off the back stack.
                            FragmentNavigator navigator = (FragmentNavigator) this.layoutTarget;
                            navigator.addToBackStack = false;
                            navigator.withBackMode();
                            this.layoutTarget.launch(this);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Intents delivered to a running instance go only through the redirect handler; the action
        // routing in onCreate is not repeated.
        this.redirectHandler.handleIntent(intent);
    }

    @Override
    public void onStart() {
        // Registered in onStart and unregistered in onStop, so bus events reach this activity only
        // while it is started.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

        // expandActionView returns true when the item's action view expanded, and only then is it
        // collapsed.
        if (this.menuItem != null && this.menuItem.expandActionView()) {
            this.menuItem.collapseActionView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Posted before any fragment is asked, so subscribers see every back press, including ones
        // a fragment then consumes.
        EventBus.getDefault().post(new ContentHolderBackPressEvent());

        Fragment contentFragment = this.getSupportFragmentManager().findFragmentById(R.id.container);

        // check() returning true means the fragment handled the back press and the activity stays.
        // ConditionChecker is tested first, so a fragment that is both types is only asked as a
        // ConditionChecker.
        if (contentFragment != null &&
                contentFragment instanceof ConditionChecker) {
            if (((ConditionChecker) contentFragment).check()) {
                return;
            }
        } else if (contentFragment != null &&
                contentFragment instanceof CouponUseFragment) {
            if (((CouponUseFragment) contentFragment).check()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.global, menu);

        // Badge updates from onResume and the event handler go through this wrapper around the
        // inflated menu.
        this.cartBadge = new MenuWrapper(menu);
        this.menuItem = menu.findItem(R.id.menu_item_cart);

        return true;
    }

    /**
     * EventBus calls onEventMainThread methods on the main thread for each posted
     * ShoppingCartCountEvent while this activity is registered.
     */
    public void onEventMainThread(ShoppingCartCountEvent event) {
        if(this.cartBadge != null){
            this.cartBadge.updateCartBadge();
        }
    }

    @Override
    public void finish() {
        // Runs on every finish, including those requested in onCreate when the container may still
        // be empty. A fragment implementing VoidCallback gets execute() before the activity
        // closes.
        Fragment contentFragment = this.getSupportFragmentManager().findFragmentById(R.id.container);
        if(contentFragment != null && contentFragment instanceof VoidCallback){
            ((VoidCallback)contentFragment).execute();
        }
        super.finish();
    }

}
