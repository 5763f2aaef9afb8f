/*
 * Saves VIP member data to the app's default SharedPreferences. Each of the four save methods
 * writes one string key with apply, so the write to disk is asynchronous. A null source value is
 * stored as an empty string, and saveMemberName also sends a non-empty full name to Crashlytics as
 * the user name.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.memberzone.VipShopMemberCard;

/**
 * 處理 VIP 會員相關的 Preferences 儲存
 */
public final class VipMemberPreferences {

    /**
     * Public, so other code can read the stored keys directly from this instance.
     */
    public SharedPreferences preferences;

    public VipMemberPreferences(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * vipMemberData and its nested datum and VIP member must be non-null; only the status value
     * itself is null-checked.
     */
    public final void saveMemberType(VipMemberDataRoot vipMemberData) {
        SharedPreferences.Editor editor = this.preferences.edit();
        // Writing an empty string on null replaces any status stored earlier, so an old value is
        // never kept.
        if (vipMemberData.getDatum().getVipMember().getStatusTypeDef() != null) {
            editor.putString("com.login.member.typedef", vipMemberData.getDatum().getVipMember().getStatusTypeDef());
        } else {
            editor.putString("com.login.member.typedef", "");
        }
        editor.apply();
    }

    public final void saveMemberName(VipMemberDataRoot vipMemberData) {
        SharedPreferences.Editor editor = this.preferences.edit();
        // An empty name is treated like null and stored as an empty string.
        if (vipMemberData.getDatum().getVipMemberInfo().getFullName() != null && !vipMemberData.getDatum().getVipMemberInfo().getFullName().isEmpty()) {
            editor.putString("com.login.member.fullname", vipMemberData.getDatum().getVipMemberInfo().getFullName());
            // Reported only when a real name exists; an empty name leaves the Crashlytics user
            // name as it was.
            Crashlytics.setUserName(vipMemberData.getDatum().getVipMemberInfo().getFullName());
        } else {
            editor.putString("com.login.member.fullname", "");
        }
        editor.apply();
    }

    /**
     * Unlike the two member methods, this one accepts a null card and stores an empty barcode.
     */
    public final void saveBarcode(VipShopMemberCard vipShopData) {
        SharedPreferences.Editor editor = this.preferences.edit();
        if (vipShopData != null && vipShopData.getBarcodeValue() != null) {
            editor.putString("com.login.member.barcode", vipShopData.getBarcodeValue());
        } else {
            editor.putString("com.login.member.barcode", "");
        }
        editor.apply();
    }

    /**
     * A null card or a null type value both store an empty string, matching saveBarcode.
     */
    public final void saveBarcodeType(VipShopMemberCard vipShopData) {
        SharedPreferences.Editor editor = this.preferences.edit();
        if (vipShopData != null && vipShopData.getBarcodeTypeDef() != null) {
            editor.putString("com.login.member.barcodetype", vipShopData.getBarcodeTypeDef());
        } else {
            editor.putString("com.login.member.barcodetype", "");
        }
        editor.apply();
    }
}
