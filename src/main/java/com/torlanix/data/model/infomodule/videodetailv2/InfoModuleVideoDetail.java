/*
 * Gson envelope around one InfoModuleVideoDetailData object, beside the reply's ReturnCode and
 * Message. Each field stays null if the JSON omits its key.
 */
package com.torlanix.data.model.infomodule.videodetailv2;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the video detail call.
 */
public class InfoModuleVideoDetail {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Data")
    private InfoModuleVideoDetailData mData;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public InfoModuleVideoDetailData getData() {
        return mData;
    }
}
