/*
 * Holds a token pair parsed by Gson from the "access_token" and "token_type" keys and lets it move
 * between Android components as a Parcel. writeToParcel and the Parcel constructor handle the two
 * strings in the same order, and only the access token has a getter.
 */
package com.torlanix.data.model.fanpage;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FBLogin implements Parcelable {

    @SerializedName("access_token")
    private String mAccessToken;

    @SerializedName("token_type")
    private String mTokenType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mAccessToken);
        dest.writeString(this.mTokenType);
    }

    public FBLogin() {
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them, access token first.
     */
    protected FBLogin(Parcel in) {
        this.mAccessToken = in.readString();
        this.mTokenType = in.readString();
    }

    public static final Creator<FBLogin> CREATOR = new Creator<FBLogin>() {
        @Override
        public FBLogin createFromParcel(Parcel source) {
            return new FBLogin(source);
        }

        @Override
        public FBLogin[] newArray(int size) {
            return new FBLogin[size];
        }
    };
}
