/*
 * Gson target for the promotion list reply, holding a return code, a message and the promotions.
 */
package com.torlanix.data.model.promotion;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Reply of the promotion list call.
 */
public class PromotionListReturnCode {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Data")
    private ArrayList<Promotion> mData;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * Null when the reply has no Data field, since Gson leaves it unset.
     */
    public ArrayList<Promotion> getData() {
        return mData;
    }
}
