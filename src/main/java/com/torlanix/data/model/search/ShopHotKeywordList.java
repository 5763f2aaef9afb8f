/*
 * Holds a keyword response as a return code, a list of strings and a message, written to and read
 * from a Parcel in that order.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ShopHotKeywordList implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        // writeStringList pairs with createStringArrayList in the reader, which builds a new
        // ArrayList of the strings.
        dest.writeStringList(this.Data);
        dest.writeString(this.Message);
    }

    public ShopHotKeywordList() {
    }

    protected ShopHotKeywordList(Parcel in) {
        this.ReturnCode = in.readString();
        // Must sit between the two string reads to match the write order.
        this.Data = in.createStringArrayList();
        this.Message = in.readString();
    }

    public static final Parcelable.Creator<ShopHotKeywordList> CREATOR
            = new Parcelable.Creator<ShopHotKeywordList>() {

        @Override
        public ShopHotKeywordList createFromParcel(Parcel source) {
            return new ShopHotKeywordList(source);
        }

        @Override
        public ShopHotKeywordList[] newArray(int size) {
            return new ShopHotKeywordList[size];
        }
    };

    public String ReturnCode;
    /**
     * The keyword strings; callers read and replace the list directly.
     */
    public ArrayList<String> Data;
    public String Message;
}
