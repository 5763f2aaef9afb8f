/*
 * Decides which single reward dialog, if any, to show on the home screen, and then shows it.
 * tryShowDialog works on the couponList, couponItems and readiness flags held in the fields. In
 * order, it checks a first-download e-coupon, a first-download PHP coupon and a newly seen promo
 * shop e-coupon, and stops at the first that qualifies. showDialog records the dialog in shared
 * preferences, fills a RewardDialog and attaches a RewardConfirmCallback carrying the coupon id
 * and dialog type. Because the "showed" flags are set on display and checked before choosing, a
 * first-download dialog is not offered again once shown.
 */
package app.ui;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.data.model.php.PhpCouponItem;

import java.util.ArrayList;
import java.util.HashMap;

import rx.subscriptions.CompositeSubscription;

public final class ECouponPresenter {
    public FragmentActivity activity;
    /**
     * The shop e-coupon chosen by the new-coupon search in tryShowDialog. Its discount and id feed
     * the SHOP_COUPON dialog.
     */
    ECouponDetail couponDetail;
    /**
     * Scanned for first-download and new promo coupons. It must be set before tryShowDialog or
     * cachedFirstDownloadCoupon runs, because both dereference it.
     */
    ECouponShopECouponList couponList;
    public CouponPreferences prefsHelper;
    /**
     * Set by tryShowDialog just before it calls showDialog(COUPON), which reads its id.
     */
    PhpCouponItem selectedItem;
    ArrayList<PhpCouponItem> couponItems;
    public boolean isEnabled = true;
    /**
     * tryShowDialog does nothing unless both this flag and initialized are true. With either one
     * false it returns without showing anything.
     */
    boolean firstDownloadPending = false;
    boolean initialized = false;
    public CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Dialog kinds, in order of priority.
     */
    public static final class DialogType {
        public static final int FIRST_DOWNLOAD = 1;
        public static final int COUPON = 2;
        public static final int SHOP_COUPON = 3;
        private static final int[] typeValues = new int[]{FIRST_DOWNLOAD, COUPON, SHOP_COUPON};

        protected DialogType() {
        }

        /**
         * Returns a clone, so a caller that changes the array leaves typeValues intact.
         */
        public static int[] valuesCopy() {
            return typeValues.clone();
        }
    }

    // Once both flags are set, shows the first dialog that applies.
    static void tryShowDialog(ECouponPresenter presenter) {
        if (presenter.firstDownloadPending && presenter.initialized) {
            ECouponDetail firstDownloadCoupon = presenter.cachedFirstDownloadCoupon();
            boolean showFirstDownload;
            // The first-download e-coupon dialog needs four things: a matching coupon, its
            // "showed" flag unset, its "picked" flag unset, and CouponUtils.isEligible accepting
            // the app register date.
            if (firstDownloadCoupon != null
                    && !presenter.prefsHelper.preferences.getBoolean("com.ecoupon.is.firstdownload.dialog.showed", false)
                    && !presenter.prefsHelper.preferences.getBoolean("com.ecoupon.is.firstdownload.picked", false)) {
                // Creates the register date cache lazily if it doesn't exist yet.
                if (AppRegisterDate.instance == null) {
                    AppRegisterDate.instance = new AppRegisterDate();
                }
                showFirstDownload = CouponUtils.isEligible(AppRegisterDate.instance.getRegisterDate(), firstDownloadCoupon);
            } else {
                showFirstDownload = false;
            }
            if (showFirstDownload) {
                presenter.showDialog(DialogType.FIRST_DOWNLOAD);
                return;
            }
            // Second choice: the first-download PHP coupon. It uses separate "com.coupon"
            // preference keys and must also be active. It is stored in selectedItem for showDialog
            // to read.
            PhpCouponItem item = new CouponHelper().findAppFirstDownloadCoupon(presenter.couponItems);
            boolean showCoupon;
            if (item != null
                    && !presenter.prefsHelper.preferences.getBoolean("com.coupon.is.firstdownload.dialog.showed", false)
                    && !presenter.prefsHelper.preferences.getBoolean("com.coupon.is.firstdownload.picked", false)) {
                if (CouponHelper.isCouponActive(item)) {
                    presenter.selectedItem = item;
                    showCoupon = true;
                } else {
                    showCoupon = false;
                }
            } else {
                showCoupon = false;
            }
            if (showCoupon) {
                presenter.showDialog(DialogType.COUPON);
                return;
            }
            // Last choice: a promo shop e-coupon, considered only when the prefs helper reports
            // couponList as new.
            if (presenter.prefsHelper.hasNewECoupon(presenter.couponList)) {
                CouponPreferences preferences = presenter.prefsHelper;
                ECouponShopECouponList list = presenter.couponList;
                ECouponShopECouponList savedList = preferences.loadECouponList();
                int index;
                ECouponShopECoupon matchedShop = null;
                // index of the first promo coupon that is not in the saved list, or -1
                search: {
                    // With a saved list, coupons whose id string is already a key of its id map
                    // are skipped. Without a saved list, the first promo coupon of any shop
                    // matches. Example: saved ids {5} and a first shop holding coupons 5 and 7,
                    // both promo, give index 1 and coupon 7.
                    if (savedList != null) {
                        HashMap<String, Integer> savedIds = CouponPreferences.buildIdMap(savedList);
                        for (ECouponShopECoupon coupon : list.ShopECouponList) {
                            for (index = 0; index < coupon.ECouponList.size(); index++) {
                                if (!savedIds.containsKey(String.valueOf(coupon.ECouponList.get(index).Id))
                                        && PromoKeywords.isPromoKeyword(coupon.ECouponList.get(index).TypeDef)) {
                                    matchedShop = coupon;
                                    break search;
                                }
                            }
                        }
                    } else {
                        for (ECouponShopECoupon coupon : list.ShopECouponList) {
                            for (index = 0; index < coupon.ECouponList.size(); index++) {
                                if (PromoKeywords.isPromoKeyword(coupon.ECouponList.get(index).TypeDef)) {
                                    matchedShop = coupon;
                                    break search;
                                }
                            }
                        }
                    }
                    // Reached only when no loop broke out, which marks that nothing matched.
                    index = -1;
                }
                if (index >= 0) {
                    // The index is applied to the list of whichever shop matched.
                    presenter.couponDetail = matchedShop.ECouponList.get(index);
                    presenter.showDialog(DialogType.SHOP_COUPON);
                }
            }
        }
    }

    public ECouponPresenter(HomeActivity homeActivity) {
        this.activity = homeActivity;
        this.prefsHelper = new CouponPreferences(this.activity);
    }

    final void showDialog(int n) {
        // Each call, whatever the type, first stamps the current time as the last trigger.
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefsHelper.preferences.edit();
        edit.putLong("com.ecouponshare.last.trigger", currentTimeMillis);
        edit.commit();
        // Coupon id passed to RewardConfirmCallback. It stays -1 when no coupon is known, such as
        // FIRST_DOWNLOAD with no matching coupon or SHOP_COUPON with a null couponDetail.
        int n2 = -1;
        RewardDialog rewardDialog = new RewardDialog(this.activity);
        CharSequence text;
        String message;
        // A value outside 1..3 falls to the default case with empty text.
        switch (n) {
            case DialogType.FIRST_DOWNLOAD: {
                // Setting this flag here makes tryShowDialog skip the first-download e-coupon case
                // from then on.
                SharedPreferences.Editor edit3 = this.prefsHelper.preferences.edit();
                edit3.putBoolean("com.ecoupon.is.firstdownload.dialog.showed", true);
                edit3.commit();
                ECouponDetail eCouponDetail = this.cachedFirstDownloadCoupon();
                // Without a first-download coupon, the message is formatted with a discount of
                // 0.0.
                double discountPrice = 0.0;
                if (eCouponDetail != null) {
                    discountPrice = eCouponDetail.DiscountPrice;
                    n2 = eCouponDetail.Id;
                }
                text = this.activity.getString(2131297449);
                message = String.format(this.activity.getString(2131297448), discountPrice);
                break;
            }
            default: {
                text = "";
                message = "";
                break;
            }
            case DialogType.COUPON: {
                SharedPreferences.Editor edit2 = this.prefsHelper.preferences.edit();
                edit2.putBoolean("com.coupon.is.firstdownload.dialog.showed", true);
                edit2.commit();
                text = this.activity.getString(2131297442);
                message = this.activity.getString(2131297441);
                // selectedItem is dereferenced here. tryShowDialog assigns it before choosing this
                // case.
                n2 = this.selectedItem.id;
                break;
            }
            case DialogType.SHOP_COUPON: {
                // Saves the current couponList through the prefs helper. tryShowDialog's
                // new-coupon search compares against the list returned by loadECouponList.
                this.prefsHelper.saveECouponList(this.couponList);
                text = this.buildMessage(this.couponDetail);
                message = this.activity.getString(2131297446);
                if (this.couponDetail != null) {
                    n2 = this.couponDetail.Id;
                    break;
                }
                break;
            }
        }
        rewardDialog.titleView.setText(text);
        rewardDialog.messageView.setText(message);
        // The callback receives the coupon id (or -1) together with the dialog type that was
        // shown.
        rewardDialog.callback = new RewardConfirmCallback(this, n2, n);
        rewardDialog.show();
    }

    /**
     * Joins two parts, both in #333333: a bold size-24 line with the formatted discount, then a
     * plain size-18 line from another resource. A null detail leaves the first part empty.
     */
    private CharSequence buildMessage(ECouponDetail eCouponDetail) {
        String string = this.activity.getString(2131297447);
        return TextUtils.concat(buildSpannable(eCouponDetail != null
                ? String.format(this.activity.getString(2131297443), eCouponDetail.DiscountPrice) : "", true, 24,
                "#333333").getText(), buildSpannable(string, false, 18, "#333333").getText());
    }

    /**
     * Wraps the plain text in a size, then optional bold, then a colour. Color.parseColor throws
     * IllegalArgumentException for an unparseable colour string.
     */
    private static ColoredText buildSpannable(String string, boolean bl, int n, String object) {
        PlainText plainText = new PlainText(string);
        SizedText sizedText = new SizedText(plainText, n);
        if (bl) {
            BoldTextBuilder boldText = new BoldTextBuilder(sizedText);
            return new ColoredText(boldText, Color.parseColor(object));
        }
        return new ColoredText(sizedText, Color.parseColor(object));
    }

    /**
     * Returns the first detail, in shop order and then coupon order, whose lowercased TypeDef is
     * "firstdownload", or null if none matches. couponList is scanned on every call, and each
     * TypeDef must be non-null.
     */
    final ECouponDetail cachedFirstDownloadCoupon() {
        new PromoKeywords();
        for (ECouponShopECoupon eCouponShopECoupon : this.couponList.ShopECouponList) {
            for (ECouponDetail eCouponDetail : eCouponShopECoupon.ECouponList) {
                if (eCouponDetail.TypeDef.toLowerCase().equals("firstdownload")) {
                    return eCouponDetail;
                }
            }
        }
        return null;
    }
}
