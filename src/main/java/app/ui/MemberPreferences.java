/*
 * Stores member data in one app-wide SharedPreferences file opened through the ShopApplication
 * instance. It offers typed accessors for the card id and member code, plus plain string access by
 * key. Every method first reopens the file if the public preferences field is null, then reads or
 * writes it directly.
 */
package app.ui;

import android.content.SharedPreferences;

public final class MemberPreferences {
    /**
     * Opened in private mode when the object is built; it is public, so callers can replace it or
     * set it to null.
     */
    public SharedPreferences preferences = ShopApplication.getInstance().getSharedPreferences("com.torlanix.shared.preference", 0);

    public final void setCardId(long id) {
        if (this.preferences == null) {
            this.preferences = ShopApplication.getInstance().getSharedPreferences("com.torlanix.shared.preference", 0);
        }
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putLong("com.login.member.member.cardid", id);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getCardId right after this call already sees the new id.
        editor.apply();
    }

    public final Long getCardId() {
        if (this.preferences == null) {
            this.preferences = ShopApplication.getInstance().getSharedPreferences("com.torlanix.shared.preference", 0);
        }
        if (this.preferences.contains("com.login.member.member.cardid")) {
            // An absent key yields -1, the same value as the getLong default, so a stored -1 reads
            // the same as no card id at all.
            return Long.valueOf(this.preferences.getLong("com.login.member.member.cardid", -1));
        }
        return Long.valueOf(-1);
    }

    public final String getMemberCode() {
        if (this.preferences == null) {
            this.preferences = ShopApplication.getInstance().getSharedPreferences("com.torlanix.shared.preference", 0);
        }
        if (this.preferences.contains("com.login.member.member.code")) {
            return this.preferences.getString("com.login.member.member.code", "");
        }
        return "";
    }

    public void putString(String key, String value) {
        if (this.preferences == null) {
            this.preferences = ShopApplication.getInstance().getSharedPreferences("com.torlanix.shared.preference", 0);
        }
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public boolean contains(String key) {
        if (this.preferences == null) {
            this.preferences = ShopApplication.getInstance().getSharedPreferences("com.torlanix.shared.preference", 0);
        }
        return this.preferences.contains(key);
    }

    public String getString(String key) {
        if (this.preferences == null) {
            this.preferences = ShopApplication.getInstance().getSharedPreferences("com.torlanix.shared.preference", 0);
        }
        // Any absent key reads as an empty string; a key holding a non-string value makes
        // getString throw ClassCastException.
        if (this.preferences.contains(key)) {
            return this.preferences.getString(key, "");
        }
        return "";
    }
}
