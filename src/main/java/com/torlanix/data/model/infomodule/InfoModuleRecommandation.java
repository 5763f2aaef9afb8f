/*
 * Gson envelope with a return code, a message and a list of InfoModuleData entries, all read
 * through getters. Each field stays null when its key is missing from the JSON.
 */
package com.torlanix.data.model.infomodule;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of the info module recommendation call.
 */
public class InfoModuleRecommandation {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Data")
    private List<InfoModuleData> mData;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public List<InfoModuleData> getData() {
        return mData;
    }
}
