/*
 * Gson fills three on/off e-mail switches from the reply. Each switch has a setter, so it can be
 * changed in place after parsing.
 */
package com.torlanix.data.model.notify;

import com.google.gson.annotations.SerializedName;

/**
 * The member's e-mail notification settings.
 */
public class EmailNotificationData {

    /**
     * A missing key leaves the switch false, which is Gson's default for a boolean. The same holds
     * for the other two switches.
     */
    @SerializedName("IsEnableEDM")
    private boolean mIsEnableEDM;
    @SerializedName("IsEnablePriceReduction")
    private boolean mIsEnablePriceReduction;
    @SerializedName("IsEnableTradesOrder")
    private boolean mIsEnableTradesOrder;

    public boolean getIsEnableEDM() {
        return mIsEnableEDM;
    }

    public void setIsEnableEDM(boolean value) {
        this.mIsEnableEDM = value;
    }

    public boolean getIsEnablePriceReduction() {
        return mIsEnablePriceReduction;
    }

    public void setIsEnablePriceReduction(boolean value) {
        this.mIsEnablePriceReduction = value;
    }

    public boolean getIsEnableTradesOrder() {
        return mIsEnableTradesOrder;
    }

    public void setIsEnableTradesOrder(boolean value) {
        this.mIsEnableTradesOrder = value;
    }
}
