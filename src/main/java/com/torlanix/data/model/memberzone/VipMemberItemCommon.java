/*
 * Describes one field of a form that the server defines. Gson fills the column name, type, label,
 * hint and flags from the reply, and afterwards only Value and Display can be changed in place. No
 * checks happen here: IsRequire and IsReadOnly are plain flags that the caller must test before it
 * takes or changes a value.
 */
package com.torlanix.data.model.memberzone;

import com.google.gson.annotations.SerializedName;

/**
 * One field of the VIP member form (name, type, label, current value and rules).
 */
public class VipMemberItemCommon {

    @SerializedName("ColumnName")
    private String mColumnName;
    @SerializedName("ColumnType")
    private String mColumnType;
    @SerializedName("CustomName")
    private String mCustomName;
    @SerializedName("ColumnHint")
    private String mColumnHint;
    /**
     * Null when the reply has no Value key. Otherwise it holds the current value, which setValue
     * may replace.
     */
    @SerializedName("Value")
    private String mValue;
    @SerializedName("IsUsing")
    private boolean mIsUsing;
    @SerializedName("IsRequire")
    private boolean mIsRequire;
    @SerializedName("IsReadOnly")
    private boolean mIsReadOnly;
    @SerializedName("IsBound")
    private boolean mIsBound;
    @SerializedName("Display")
    private VipKeyInDisplay mDisplay;

    public String getColumnName() {
        return mColumnName;
    }

    public String getColumnType() {
        return mColumnType;
    }

    public String getCustomName() {
        return mCustomName;
    }

    public String getColumnHint() {
        return mColumnHint;
    }

    public String getValue() {
        return mValue;
    }

    /**
     * Stores whatever it is given, with no check for null, empty text, or the read-only flag.
     */
    public void setValue(String value) {
        this.mValue = value;
    }

    public boolean isIsUsing() {
        return mIsUsing;
    }

    public boolean isIsRequire() {
        return mIsRequire;
    }

    public boolean isIsReadOnly() {
        return mIsReadOnly;
    }

    public boolean isIsBound() {
        return mIsBound;
    }

    public VipKeyInDisplay getDisplay() {
        return mDisplay;
    }

    /**
     * Replaces the display settings object itself. Callers that still hold the old object keep
     * seeing the old settings.
     */
    public void setDisplay(VipKeyInDisplay value) {
        this.mDisplay = value;
    }
}
