package com.torlanix.data.model.memberzone;

import com.google.gson.annotations.SerializedName;

/**
 * One choice of a drop-down field: the text shown and the value sent.
 */
public class VipKeyInDropDownEntity {

    /**
     * Both strings may be null if the reply omits them. The setters allow entries to be built in
     * code.
     */
    @SerializedName("Desc")
    private String mDesc;
    @SerializedName("Value")
    private String mValue;

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String value) {
        this.mDesc = value;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        this.mValue = value;
    }
}
