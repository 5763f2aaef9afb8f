package app.ui;

import com.torlanix.data.model.ecoupon.ECouponDetail;

/**
 * E-coupon request values and the first-download eligibility rule.
 *
 * The e-coupon take calls (SetMemberECouponByCode, SetMemberECouponByECouponId and
 * SetMemberFirstDownloadECouponByECouponId) all send the app's GUID, which the server handed out
 * at registration and which is kept under "com.torlanix.app.guid". The getters below are the names
 * the callers use for that value; each returns "" before the app is registered.
 */
public final class CouponUtils {

    private static final String GUID_KEY = "com.torlanix.app.guid";

    private CouponUtils() {
    }

    private static String getGuid() {
        return new MemberPreferences().getString(GUID_KEY);
    }

    /**
     * Every getter below returns the same GUID unchanged.
     */
    public static String getEligibilityToken() {
        return getGuid();
    }

    public static String getCouponCode() {
        return getGuid();
    }

    public static String getDeviceId() {
        return getGuid();
    }

    public static String getUserToken() {
        return getGuid();
    }

    public static String getToken() {
        return getGuid();
    }

    /**
     * True when time (in milliseconds) lies within the coupon's take period, from StartDateTime to
     * EndDateTime inclusive. A missing date leaves that side open. For a first-download coupon the
     * time is the app's register date, so only installs made during the campaign qualify.
     */
    public static boolean isEligible(long time, ECouponDetail couponDetail) {
        // No detail is never eligible.
        if (couponDetail == null) {
            return false;
        }
        // Inclusive start: with StartDateTime at 1000 ms, a time of 1000 passes and 999 fails.
        if (couponDetail.StartDateTime != null && time < couponDetail.StartDateTime.getTimeLong()) {
            return false;
        }
        // Inclusive end: a time equal to EndDateTime still passes.
        if (couponDetail.EndDateTime != null && time > couponDetail.EndDateTime.getTimeLong()) {
            return false;
        }
        return true;
    }
}
