/*
 * Persists the last known e-coupon list as JSON in the default shared preferences and compares a
 * freshly fetched list against it to tell whether any coupon is new. Saving and loading share one
 * preference key, so hasNewECoupon only compares against whatever saveECouponList last wrote. A
 * caller that wants the next check to treat the fetched list as known must save it after checking.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;

import java.util.HashMap;

public final class CouponPreferences {

    private PromoKeywords checker;
    public SharedPreferences preferences;

    public CouponPreferences(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.checker = new PromoKeywords();
    }

    public final void saveECouponList(ECouponShopECouponList list) {
        SharedPreferences.Editor editor = this.preferences.edit();
        // commit writes synchronously and returns whether the write succeeded; that result is
        // ignored here.
        editor.putString("com.ecouponshare.promotion", GsonHolder.gson.toJson(list));
        editor.commit();
    }

    public final ECouponShopECouponList loadECouponList() {
        // Returns null when nothing has been saved yet, and hasNewECoupon treats that as
        // everything being new.
        if (!this.preferences.contains("com.ecouponshare.promotion")) {
            return null;
        }

        String resultStr = this.preferences.getString("com.ecouponshare.promotion", "");
        return GsonHolder.gson.fromJson(resultStr, ECouponShopECouponList.class);
    }

    public final boolean hasNewECoupon(ECouponShopECouponList list) {
        ECouponShopECouponList originalList = loadECouponList();

        if (originalList != null) {
            HashMap<String, Integer> idMap = buildIdMap(originalList);

            for (ECouponShopECoupon shopECoupon : list.ShopECouponList) {
                for (ECouponDetail detail : shopECoupon.ECouponList) {
                    // Ids are compared as strings. For example, with saved ids {5, 7}, an incoming
                    // id 9 returns true at once, while an incoming list holding only 5 and 7
                    // returns false.
                    if (!idMap.containsKey(String.valueOf(detail.Id))) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return true;
        }

    }

    /**
     * Keys are the decimal string of each coupon id, so the same id appearing under two shops
     * collapses into one entry.
     */
    static HashMap<String, Integer> buildIdMap(ECouponShopECouponList list) {
        HashMap<String, Integer> ids = new HashMap<>();

        for (ECouponShopECoupon shopECoupon : list.ShopECouponList) {
            for (ECouponDetail detail : shopECoupon.ECouponList) {
                ids.put(String.valueOf(detail.Id), detail.Id);
            }
        }

        return ids;
    }
}
