/*
 * Hosts either the promotion detail page or the promotion shopping cart page, chosen by an intent
 * extra. Each creation fetches the promotion detail for the given id. If the activity stops before
 * that fetch finishes, the fetch is cancelled and issued again on the next start. Between start
 * and stop it listens on EventBus for cart count events to update the cart menu. As a ToolbarHost,
 * it lets fragments turn a scroll offset into toolbar color and header level. Back presses can be
 * consumed by a ConditionChecker fragment.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.torlanix.event.ShoppingCartCountEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Promotion Detail Page / Promotion Shopping Cart Page Activity
 */
public class PromotionActivity extends BaseToolbarActivity implements ToolbarHost {

    /**
     * Stays null until onCreateOptionsMenu runs, which is why onResume and the event handler check
     * it.
     */
    private MenuWrapper cartMenu;

    private Toolbar toolbar;
    private RoundedAppBarLayout headerImage;
    /**
     * Holds each fetch so onStop can cancel them all at once. clear() leaves the composite usable
     * for the fetch re-added in onStart.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * The most recent detail fetch, kept so onStop can tell whether it finished.
     */
    private Subscription detailSubscription;
    /**
     * Set in onStop when the detail fetch was still running; onStart consumes it to fetch once
     * more.
     */
    private boolean detailFetchPending;

    /**
     *  true: Promotion Shopping Cart Page
     *  false: Promotion Detail Page
     */
    boolean isShoppingCart;
    int promotionId;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.toolbar_activity_promotion);

        this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.toolbar.setTitle("");

        this.headerImage = (RoundedAppBarLayout) this.findViewById(R.id.app_bar_layout);

        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Drawable originalDrawable = getResources().getDrawable(R.drawable.top_bar_btn_back_selector);
        toolbar.setNavigationIcon(TintHelper.tintDrawable(originalDrawable, -1, -1));
        toolbar.setNavigationOnClickListener(new BackPressListener(PromotionActivity.this));

        // get the invoke params
        isShoppingCart = this.getIntent().getBooleanExtra("promoteactivity.isshoppingcart", false);
        // A missing extra gives 0, which is passed to the fetch unchanged.
        promotionId = this.getIntent().getIntExtra("promoteactivity.promotionid", 0);

        // fetch promotion detail
        detailSubscription = TorlaNixApiClient.fetchPromotionDetailV2(promotionId)
                .subscribe(new PromotionDetailSubscriber2(PromotionActivity.this));
        // Added to the composite so that stopping the activity cancels an unfinished fetch.
        subscriptions.add(detailSubscription);
    }

    /**
     * 設定右方菜單 選單在 menu_promotion
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_promotion, menu);

        // The wrapper is kept so the cart count on the menu can be refreshed on resume and on
        // count events.
        cartMenu = new MenuWrapper(menu);

        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // For example, if the activity stops while the fetch is loading, the flag becomes true;
        // the next onStart fetches again and resets the flag, so only one retry is made per stop.
        if (detailFetchPending) {
            detailFetchPending = false;
            detailSubscription = TorlaNixApiClient.fetchPromotionDetailV2(promotionId)
                    .subscribe(new PromotionDetailSubscriber2(PromotionActivity.this));
            subscriptions.add(detailSubscription);
        }
        // Registration is paired with the unregister in onStop; EventBus rejects registering the
        // same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(cartMenu != null) {
            // Events posted while stopped are not received, so the count is refreshed on every
            // resume.
            cartMenu.updateCartCount();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Pending fetches are discarded here; an unfinished detail fetch is re-issued on restart.
        detailFetchPending = detailSubscription != null && !detailSubscription.isUnsubscribed();
        subscriptions.clear();
    }

    @Override
    public final NavigationLevel getDefaultLevel() {
        return NavigationLevel.DontChange;
    }

    @Override
    public final void setToolbarColor(final int color) {
        toolbar.setBackgroundColor(color);
    }

    @Override
    public final void setToolbarColorWithAlpha(int alpha, @ColorInt final int color) {
        toolbar.setBackgroundColor(UserAgentInterceptor.scaleAlpha(0f, color));
    }

    @Override
    public final void setToolbarBackground(@DrawableRes final int resource) {
        headerImage.setBackgroundResource(R.drawable.shape_promotion_rounded_border);
    }

    @Override
    public final void setToolbarLevel(final NavigationLevel newLevel) {
        NavigationLevel.applyLevel(headerImage, newLevel);
    }

    @Override
    public final int getToolbarHeight() {
        return toolbar.getHeight();
    }

    @Override
    public final void setScrollProgress(final float scrollY) {
        int actionBarHeight = toolbar.getHeight();

        // A height of 0, as before layout, gives progress 0 instead of dividing by zero.
        // Otherwise, with a 112px toolbar, scrollY 56 gives 0.5 and scrollY 200 gives about 1.79,
        // which is clamped to 1.
        float progress = (actionBarHeight == 0) ? 0f : scrollY / actionBarHeight;
        if (progress > 1f) {
            progress = 1f;
        } else if (progress < 0f) {
            progress = 0f;
        }

        // The header switches to LevelOne only once the scroll reaches a full toolbar height;
        // anything less keeps LevelZero.
        if (progress >= 1f) {
            NavigationLevel.applyLevel(headerImage, NavigationLevel.LevelOne);
        } else {
            NavigationLevel.applyLevel(headerImage, NavigationLevel.LevelZero);
        }

        // The clamped progress is passed to UserAgentInterceptor.scaleAlpha with the background
        // color and with the title color.
        toolbar.setBackgroundColor(UserAgentInterceptor.scaleAlpha(progress, -1487478));
        toolbar.setTitleTextColor(UserAgentInterceptor.scaleAlpha(progress, -1));
    }

    /**
     * EventBus calls this on the main thread for each ShoppingCartCountEvent posted while the
     * activity is registered.
     */
    public void onEventMainThread(ShoppingCartCountEvent event){

        if(cartMenu != null) {
            cartMenu.updateCartCount();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_promotion_container);
        if (f != null && f instanceof ConditionChecker) {
            // A true result from check() means the fragment handled the back press, so the
            // activity is not closed.
            if (((ConditionChecker)f).check()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
