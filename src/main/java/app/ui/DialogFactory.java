/*
 * Combines two jobs. The first is instance state that animates RecyclerView items in the first
 * time they attach. The second is static helpers that pack screen arguments into a Bundle and hand
 * it to a navigator. onItemAttached animates each position once and records it in shownPositions,
 * while resetItem restores a view once per position through resetPositions. Every entrance delay
 * is measured against the start time of the first animation. The launch helpers either call launch
 * themselves or return a configured navigator for the caller to launch, and several choose a
 * different navigator depending on whether an auth cookie is stored.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.data.model.fanpage.FBData;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.CrmShopMemberCardData;
import com.torlanix.product.SalePageWrapper;
import com.torlanix.searchview.SearchViewNavContentsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DialogFactory {

    /**
     * Base position the stagger delays count from. onItemAttached replaces it with the first newly
     * attached position only while it holds -1.
     */
    public int firstPosition;
    public int animationDuration;
    public int initialDelay;
    public int staggerDelay;
    /**
     * Uptime in milliseconds when the first animation started, or -1 until then. Every later delay
     * is offset against it, so items attached at the same time stagger instead of all waiting the
     * full delay.
     */
    public long startTime;
    public Set<Integer> shownPositions;
    public Set<Integer> resetPositions;
    public RecyclerView recyclerView;

    public DialogFactory() {
    }

    public DialogFactory(RecyclerView recyclerView) {

        // synchronizedSet serializes single add and contains calls on each set. A contains
        // followed by an add is still two separate calls.
        this.shownPositions = Collections.synchronizedSet(new HashSet<Integer>());
        this.resetPositions = Collections.synchronizedSet(new HashSet<Integer>());
        // All three values are milliseconds: 150 before the first item, 100 more for each later
        // position, and 500 for each fade.
        this.initialDelay = 150;
        this.staggerDelay = 100;
        this.animationDuration = 500;

        this.recyclerView = recyclerView;
        this.startTime = -1;

        // Seeding position 0 into both sets means the item at position 0 is never animated in or
        // reset.
        shownPositions.add(0);
        resetPositions.add(0);
    }

    /**
     * Animates a position only the first time it attaches. Scrolling back to it later shows it as
     * it is, because the position stays in shownPositions.
     */
    public void onItemAttached(int position, @NonNull View holder) {

        if (!shownPositions.contains(position)) {
            if (firstPosition == -1) {
                firstPosition = position;
            }

            animateItemIn(position, holder);
            shownPositions.add(position);
        }
    }

    /**
     * Returns a view to full opacity and its resting position once per position.
     * RecyclerView.NO_POSITION is ignored.
     */
    public void resetItem(int position, @NonNull View holder) {

        if (position != RecyclerView.NO_POSITION) {
            if (!resetPositions.contains(position)) {

                // Cancelling first stops a running entrance animation from overwriting the alpha
                // and translation set just below.
                holder.animate().cancel();
                holder.setAlpha(1.0F);
                holder.setTranslationY(0.0F);

                resetPositions.add(position);
            }
        }
    }

    public void animateItemIn(int position, @NonNull View holder) {

        // The first call fixes the reference time. Later calls keep it, so their delays shrink by
        // the time already elapsed.
        if (startTime == -1) {
            startTime = SystemClock.uptimeMillis();
        }

        holder.setAlpha(0.0F);
        // Each item starts fully transparent and half the list's height below its slot. It then
        // slides up and fades in over animationDuration after the computed delay.
        holder.setTranslationY((float) (recyclerView.getHeight() >> 1));
        holder.animate().alpha(1.0F).translationY(0.0F).setDuration(animationDuration)
                .setStartDelay(calculateDelay(position)).start();
    }

    /**
     * Returns the wait, in milliseconds, before an item starts moving. Near items get initialDelay
     * + (position - firstPosition) * staggerDelay, minus the time elapsed since startTime, floored
     * at 0. For example, firstPosition 0, position 3 and 50 ms elapsed give 150 + 300 - 50 = 400.
     */
    public int calculateDelay(int position) {

        int delay;

        // Positions more than childCount + 2 past firstPosition skip the stagger and wait only
        // staggerDelay, so items far down the list don't queue up long waits.
        if (recyclerView.getChildCount() + 1 < (position - 1 - firstPosition)) {
            delay = staggerDelay;
        } else {
            delay = (position - firstPosition) * staggerDelay;
            delay = initialDelay + delay + (int) -SystemClock.uptimeMillis() + (int) startTime;
            delay = Math.max(0, delay);
        }

        return delay;
    }

    /**
     * Opens the layout template screen for the given data under a fixed shop id, with the
     * right-push enter and exit animations. The position argument is not put into the bundle.
     */
    public static void startLayoutTemplate(FragmentActivity activity, int position, LayoutTemplateData data) {
        Bundle bundle = new Bundle();
        bundle.putInt("com.torlanix.extra.shopId", 630);
        bundle.putParcelable("com.torlanix.extra.layoutTemplateData", data);

        final ActivityNavigator navigator = new ActivityNavigator();
        navigator.enterAnim = R.anim.activity_right_push_back_in_anim;
        navigator.exitAnim = R.anim.activity_right_push_back_out_anim;
        navigator.activityClass = ContentHolderActivity.class;
        navigator.action = "com.torlanix.LAYOUT_TEMPLATE_TARGET";
        navigator.extras = bundle;
        navigator.launch(activity);
    }

    /**
     * With an auth cookie stored, the redirect activity opens through a redirect navigator with an
     * empty bundle. Otherwise the same class goes through buildClassLauncher with no bundle and
     * the checkout flag off.
     */
    public static void startMemberCenter(FragmentActivity activity) {
        LoginSessionManager loginSessionManager = LoginSessionManager.getInstance(activity);
        // Login here means the auth preference holds a value. This is the auth key, not the uauth
        // key that CookieHelper.isLoggedIn checks.
        boolean isLogin = loginSessionManager.memberData.preferences.getString("com.torlanix.cookie.auth", null) != null;
        if (isLogin) {
            Bundle bundle = new Bundle();
            TargetRedirectNavigator navigator = TargetRedirectNavigator.create(ContentRedirectActivity.class);
            navigator.extras = bundle;
            navigator.launch(activity);
        } else {
            buildClassLauncher(ContentRedirectActivity.class.getName(), null, false)
                .launch(activity);
        }
    }


    /**
     * Opens the referee screen with the worker flag in its bundle. Logged-in users go through a
     * target activity navigator, and others through buildClassLauncher with the same bundle.
     */
    public static void startWorkerPage(FragmentActivity activity, boolean isShowWorker) {

        String fragmentClassName = RefereeFragment.class.getName();
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.torlanix.isshow.worker", isShowWorker);
        LoginSessionManager loginSessionManager = LoginSessionManager.getInstance(activity);
        boolean isLogin = loginSessionManager.memberData.preferences.getString("com.torlanix.cookie.auth", null) != null;
        if (isLogin) {
            final TargetActivityNavigator navigator = TargetActivityNavigator.create(
                    RefereeFragment.class);
            navigator.extras = bundle;
            navigator.launch(activity);
        } else {
            buildClassLauncher(fragmentClassName, bundle, false)
                .launch(activity) ;
        }
    }

    /**
     * Returns a navigator to the Facebook fragment without launching it. The URL extra is the
     * data's own link when initContent is true; otherwise it is a page address built from the
     * data's id.
     */
    public static Navigator buildFacebookLauncher(FBData data, boolean initContent) {

        Bundle bundle = new Bundle();
        if (initContent) {
            bundle.putString("com.torlanix.extra.url", data.getLink());
        } else {
            bundle.putString("com.torlanix.extra.url",
                    "http://www.facebook.com/" + data.getId());
        }

        final TargetRedirectNavigator navigator = TargetRedirectNavigator.create(FacebookFragment.class);
        navigator.extras = bundle;
        return navigator;
    }

    /**
     * Category sale-page list with the scope fixed to ShopScope.Shop and no sort order.
     * buildCategoryLauncherWithOrder lets the caller set both.
     */
    public static TargetActivityNavigator buildCategoryLauncher(int torlanixCategoryId, Level2 listMode) {
        Bundle bundle = new Bundle();
        bundle.putInt("com.torlanix.extra.categoryId", torlanixCategoryId);
        bundle.putSerializable("com.torlanix.extra.categoryType", ShopScope.Shop);
        bundle.putSerializable("com.torlanix.extra.listMode", listMode);

        TargetActivityNavigator navigator = TargetActivityNavigator.create(SalePageListFragment2.class);
        navigator.extras = bundle;

        return navigator;
    }
    public static TargetActivityNavigator buildCategoryLauncherWithOrder(int torlanixCategoryId, ShopScope shopScope,
                                                           Level2 listMode, SalePageSortType salePageSortType) {
        Bundle bundle = new Bundle();
        bundle.putInt("com.torlanix.extra.categoryId", torlanixCategoryId);
        bundle.putSerializable("com.torlanix.extra.categoryType", shopScope);
        bundle.putSerializable("com.torlanix.extra.listMode", listMode);
        bundle.putSerializable("com.torlanix.extra.orderBy", salePageSortType);

        TargetActivityNavigator navigator = TargetActivityNavigator.create(SalePageListFragment2.class);
        navigator.extras = bundle;

        return navigator;
    }

    /**
     * The bundle always carries category id -1 and the fixed shop id with history mode off,
     * whatever categoryId and resourceId the caller passes.
     */
    public static TargetActivityNavigator buildSearchLauncher(String searchWord, int categoryId, ShopScope type,
                                                       Level2 listMode, SortType orderType, int resourceId) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("com.torlanix.extra.historyMode", false);
        bundle.putString("com.torlanix.extra.searchWord", searchWord);
        bundle.putInt("com.torlanix.extra.categoryId", -1);
        bundle.putSerializable("com.torlanix.extra.categoryType", type);
        bundle.putSerializable("com.torlanix.extra.listMode", listMode);
        bundle.putSerializable("com.torlanix.extra.orderBy", orderType);
        bundle.putInt("com.torlanix.extra.shopId", 630);

        final TargetActivityNavigator targetActivityNavigator = TargetActivityNavigator.create(
                SearchResultFragment.class);
        targetActivityNavigator.extras = bundle;
        return targetActivityNavigator;
    }

    /**
     * Resolves the class by name. If loading fails, the stack trace is printed and the navigator
     * is built with a null class. When isCheckout is true the bundle must be non-null, because the
     * poststicky flag is written into it.
     */
    public static FragmentRedirectNavigator buildClassLauncher(final String extraClass, Bundle bundle,
                                                   boolean isCheckout) {

        Class<?> cls = null;
        try {
            cls = Class.forName(extraClass);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isCheckout) {
            bundle.putBoolean("bundle.extra.poststicky", true);
        }

        final FragmentRedirectNavigator navigator = FragmentRedirectNavigator.create();
        navigator.fragmentClass = cls;
        navigator.extras = bundle;
        return navigator;
    }

    /**
     * Returns a navigator to the e-coupon detail screen for one coupon. It records where the
     * screen was opened from and asks for the menu to be shown.
     */
    public static TargetActivityNavigator buildDetailLauncher(int couponId, FragmentSource from) {
        Bundle bundle = new Bundle();
        bundle.putInt("bundle.id", couponId);
        bundle.putSerializable("bundle.from.where", from);
        bundle.putBoolean("bundle.is.show.menu", true);

        final TargetActivityNavigator navigator = TargetActivityNavigator.create(ECouponDetailFragment.class);
        navigator.extras = bundle;
        return navigator;
    }

    /**
     * The fragment class comes from InfoModuleFragment.getClassRef, and the bundle carries the
     * module type and action bar title.
     */
    public static TargetActivityNavigator buildInfoModuleLauncher(InfoModuleType infoModuleType, String actionBarTitle) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("infomoduleType", infoModuleType);
        bundle.putString("actionBarTitle", actionBarTitle);

        TargetActivityNavigator navigator = TargetActivityNavigator.create(InfoModuleFragment.getClassRef());
        navigator.extras = bundle;
        return navigator;

    }

    /**
     * categoryId must be non-null, since it is lowercased for the type extra. The fragment from
     * newInstance is used only for its class; the bundle built here is what the navigator passes
     * on.
     */
    public static TargetActivityNavigator buildInfoModuleDetailLauncher(String categoryId,
                                                                      int infomoduleDetailId,
                                                                      String actionBarTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.infomodule.detail.title", actionBarTitle);
        bundle.putString("infomoduleType", categoryId.toLowerCase());
        bundle.putInt("infomoduleDetailId", infomoduleDetailId);

        InfoModuleDetailFragment fragment = InfoModuleDetailFragment.newInstance(
                categoryId, infomoduleDetailId, actionBarTitle);

        TargetActivityNavigator navigator = TargetActivityNavigator.create(fragment.getClass());
        navigator.extras = bundle;
        return navigator;
    }

    /**
     * Builds a calendar insert intent for the given action. millisecond must be a decimal number
     * or Long.parseLong throws NumberFormatException. The event begins and ends at that instant
     * and is private and busy. Its title is the sale-page title passed through
     * StringHelper.ellipsize with 15 and an ellipsis, and its description includes the shop name
     * and a reference URL for the sale page.
     */
    public static void shareSalePageAsEvent(SalePageActivity activity, String actionName, SalePageWrapper salePage, String millisecond) {

        String refUrl = ShareHelper2.buildRefUrl("SalePage", salePage.salePageId);
        Intent intent = new Intent(actionName);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra(CalendarContract.Events.TITLE, activity.getString(R.string.intent_ACTION_INSERT_share_title_format, StringHelper.ellipsize(salePage.title, 15, "…")));
        intent.putExtra(CalendarContract.Events.DESCRIPTION, activity.getString(R.string.intent_ACTION_INSERT_share_desc_format, salePage.shopName, salePage.title, refUrl));
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, Long.parseLong(millisecond));
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, Long.parseLong(millisecond));
        intent.putExtra(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PRIVATE);
        intent.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
        activity.startActivity(intent);
    }

    /**
     * Opens the URL in the web view fragment through a redirect navigator.
     */
    public static void openWebPage(final FragmentActivity activity, final String url) {
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.extra.url", url);
        final TargetRedirectNavigator navigator = TargetRedirectNavigator.create(WebViewFragment.class);
        navigator.extras = bundle;
        navigator.launch(activity);
    }

    /**
     * Launches a fragment class through the redirect navigator with FLAG_ACTIVITY_SINGLE_TOP. If
     * the target is already at the top of the task, it receives the intent instead of a new copy
     * starting.
     */
    private static void startClass(Context context, Bundle bundle, Class<?> cls) {
        final FragmentRedirectNavigator navigator = FragmentRedirectNavigator.create();
        navigator.fragmentClass = cls;
        navigator.extras = bundle;
        navigator.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP;
        navigator.launch(context);
    }

    /**
     * Returns a navigator to the reward gift list with the current points and redeemable items.
     * The imgUrl argument is stored under the list title key.
     */
    public static TargetActivityNavigator buildRewardGiftListLauncher(int activityCurrentPoint, ArrayList redeemableList, String imgUrl, int activityId) {
        Bundle bundle = new Bundle();
        bundle.putInt("reward.point.gift.list.mypoint", activityCurrentPoint);
        bundle.putParcelableArrayList("reward.point.gift.list.data", redeemableList);
        bundle.putString("reward.point.gift.list.title", imgUrl);
        bundle.putInt("reward.point.activity.id", activityId);

        TargetActivityNavigator navigator = TargetActivityNavigator.create(RewardPointGiftFragment.class);
        navigator.extras = bundle;

        return navigator;
    }

    /**
     * Returns a navigator to the reward location screen. barcodeLabel fills the barcode type key,
     * and activityId travels alongside the activity name, image and barcode.
     */
    public static TargetActivityNavigator buildRewardLocationLauncher(String activityName, String imgUrl, String barcode, String barcodeLabel,  int activityId) {

        Bundle bundle = new Bundle();
        bundle.putString("reward.location.activity.name", activityName);
        bundle.putString("reward.location.activity.imgurl", imgUrl);
        bundle.putString("reward.location.barcode", barcode);
        bundle.putString("reward.location.barcode.type", barcodeLabel);

        bundle.putInt("reward.location.activity.id", activityId);

        TargetActivityNavigator navigator = TargetActivityNavigator.create(RewardLocationFragment.class);
        navigator.extras = bundle;
        return navigator;
    }

    /**
     * Opens the shop location map with the shop list as parcelables and the shop type as a string.
     */
    public static void startO2OShopList(FragmentActivity activity, ArrayList shopEntities, String shopType) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("com.torlanix.o2oshop.shopList", shopEntities);
        bundle.putString("shopType", shopType);
        TargetActivityNavigator targetActivityNavigator = TargetActivityNavigator.create(ShopLocationMapFragment.class);
        targetActivityNavigator.extras = bundle;
        targetActivityNavigator.launch(activity);
    }

    /**
     * Logged-in users open the checkout activity with slide animations and no extras. Others reach
     * the same class through startClass, with a back-mode bundle and FLAG_ACTIVITY_SINGLE_TOP.
     */
    public static void startHome(Context context) {
        final LoginSessionManager manager = LoginSessionManager.getInstance(context);
        boolean isLogin = manager.memberData.preferences.getString("com.torlanix.cookie.auth", null) != null;

        if (isLogin) {
            final ActivityNavigator navigator = new ActivityNavigator();
            navigator.enterAnim = R.anim.activity_right_push_back_in_anim;
            navigator.exitAnim = R.anim.activity_right_push_back_out_anim;
            navigator.activityClass = CheckoutActivity.class;
            navigator.launch(context);

        } else {
            Bundle bundle = new Bundle();
            ActionBarHelper.putBackMode(bundle);
            startClass(context, bundle, CheckoutActivity.class);
        }
    }

    /**
     * Returns a navigator to the promotion activity, carrying the promotion id and the cart flag,
     * without launching it.
     */
    public static ActivityNavigator buildPromotionLauncher(int promotionId, boolean isShoppingCart) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("promoteactivity.isshoppingcart", isShoppingCart);
        bundle.putInt("promoteactivity.promotionid", promotionId);

        final ActivityNavigator activityNavigator = new ActivityNavigator();
        activityNavigator.enterAnim = R.anim.activity_right_push_back_in_anim;
        activityNavigator.exitAnim = R.anim.activity_right_push_back_out_anim;
        activityNavigator.activityClass = PromotionActivity.class;
        activityNavigator.extras = bundle;
        return activityNavigator;
    }

    /**
     * Opens the search screen prefilled with the keyword, using the right-push animations.
     */
    public static void startSearchView(Context context, String keyWord) {
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.searchview.SEARCH_KEYWORD", keyWord);

        final ActivityNavigator navigator = new ActivityNavigator();
        navigator.enterAnim = R.anim.activity_right_push_back_in_anim;
        navigator.exitAnim = R.anim.activity_right_push_back_out_anim;
        navigator.activityClass = SearchViewNavContentsActivity.class;
        navigator.extras = bundle;
        navigator.launch(context);
    }

    /**
     * Opens the member card screen with the tier and card data as parcelables.
     */
    public static void startMemberCard(Context context, CrmMemberTier crmMemberTier, CrmShopMemberCardData crmShopMemberCardData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("CrmMemberTier", crmMemberTier);
        bundle.putParcelable("CrmShopMemberCardData", crmShopMemberCardData);

        TargetActivityNavigator targetActivityNavigator = TargetActivityNavigator.create(MemberCardFragment.class);
        targetActivityNavigator.extras = bundle;
        targetActivityNavigator.launch(context);
    }

    /**
     * Opens the description screen with the text and its type as string extras.
     */
    public static void startDescription(FragmentActivity activity, String descText, String descType) {
        Bundle bundle = new Bundle();
        bundle.putString("DescText", descText);
        bundle.putString("DescType", descType);
        final TargetActivityNavigator targetActivityNavigator = TargetActivityNavigator.create(DescriptionFragment.class);
        targetActivityNavigator.extras = bundle;
        targetActivityNavigator.launch(activity);
    }

    /**
     * Unlike the other direct activity launches here, this one sets no enter or exit animation.
     */
    public static void startVideo(@NonNull Activity activity, @NonNull String videoName) {
        Bundle bundle = new Bundle();
        bundle.putString("videoName", videoName);
        final ActivityNavigator activityNavigator = new ActivityNavigator();
        activityNavigator.extras = bundle;
        activityNavigator.activityClass = VideoPlayerActivity.class;
        activityNavigator.launch(activity);
    }

}
