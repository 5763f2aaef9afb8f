/*
 * Wraps an article detail response: return code, message and an InfoModuleArticleDetailData
 * payload, mapped from JSON by Gson and exposed through getReturnCode, getMessage and getData. As
 * a Parcelable it writes return code, data, message in that order, and the data object parcels
 * itself through its own writeToParcel, so the Parcel constructor must mirror that sequence.
 */
package com.torlanix.data.model.infomodule.articledetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfoModuleArticleDetail implements Parcelable {

    @Expose
    @SerializedName("ReturnCode")
    private String returnCode;
    @Expose
    @SerializedName("Data")
    private InfoModuleArticleDetailData data;
    @Expose
    @SerializedName("Message")
    private String message;

    public String getReturnCode() {
        return returnCode;
    }

    public InfoModuleArticleDetailData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public InfoModuleArticleDetail() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnCode);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
    }

    protected InfoModuleArticleDetail(Parcel in) {
        this.returnCode = in.readString();
        this.data = in.readParcelable(InfoModuleArticleDetailData.class.getClassLoader());
        this.message = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild the object from a parcel; createFromParcel
     * delegates to the protected Parcel constructor and newArray allocates a typed array.
     */
    public static final Creator<InfoModuleArticleDetail> CREATOR = new Creator<InfoModuleArticleDetail>() {
        @Override
        public InfoModuleArticleDetail createFromParcel(Parcel source) {
            return new InfoModuleArticleDetail(source);
        }

        @Override
        public InfoModuleArticleDetail[] newArray(int size) {
            return new InfoModuleArticleDetail[size];
        }
    };
}
