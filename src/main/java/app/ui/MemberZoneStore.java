package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torlanix.data.model.memberzone.CrmMemberTierData;

import java.io.File;

/**
 * Offline copy of the member zone: the models are kept as JSON in the member zone preferences,
 * and the member card picture as imageDir/membercard.png. Logout clears both.
 */
public final class MemberZoneStore {
    static final String PREFS_NAME = "com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata";
    static final String KEY_CRM_MEMBER_TIER = "com.torlanix.memberzone.v2.memberzonedatasaver.crmmembertier";
    static final String KEY_VIP_MEMBER_BENEFITS = "com.torlanix.memberzone.v2.memberzonedatasaver.vipmemberbenefits";
    static final String KEY_LAYOUT_TEMPLATE = "com.torlanix.memberzone.v2.memberzonedatasaver.layouttemplate";
    static final String KEY_VIP_MEMBER_DATA = "com.torlanix.memberzone.v2.memberzonedatasaver.vipmemberdata";

    public MemberZoneStore() {
    }

    private static SharedPreferences preferences() {
        return ShopApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value as JSON under the key; a null value removes the key.
     */
    public final void save(String key, Object value) {
        // apply() writes in the background, so a load right after a save in another process may
        // miss it.
        SharedPreferences.Editor editor = preferences().edit();
        if (value == null) {
            editor.remove(key);
        } else {
            // Stored as JSON text, so the read side must parse back into the same model class.
            editor.putString(key, GsonHolder.gson.toJson(value));
        }
        editor.apply();
    }

    /**
     * The last saved CRM member tier, or null when none was saved.
     */
    public final CrmMemberTierData loadCrmMemberTier() {
        String json = preferences().getString(KEY_CRM_MEMBER_TIER, null);
        if (json == null) {
            return null;
        }
        try {
            // Unreadable or outdated JSON is treated the same as nothing saved.
            return GsonHolder.gson.fromJson(json, CrmMemberTierData.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The member card picture saved by the last successful load, or null when there is none.
     */
    public final Bitmap loadMemberCardBitmap() {
        // The same directory and file name the card picture is saved under; a change here loses
        // the saved picture.
        File file = new File(ShopApplication.getInstance().getDir("imageDir", Context.MODE_PRIVATE), "membercard.png");
        if (!file.exists()) {
            return null;
        }
        // decodeFile also returns null when the file exists but cannot be decoded.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
