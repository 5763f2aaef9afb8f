/*
 * Holds one descriptive property, a title and its list of values, and passes it through a Parcel
 * as a string followed by a string list.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A descriptive product property (title and its values).
 */
public class SalePageNotKeyProperty implements Parcelable {
    public String Title;
    public ArrayList<String> ContentList;

    public SalePageNotKeyProperty() {
    }

    protected SalePageNotKeyProperty(Parcel in) {
        this.Title = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so a missing
        // ContentList stays null instead of becoming empty; code that loops over it needs a null
        // check.
        this.ContentList = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Title);
        dest.writeStringList(this.ContentList);
    }

    public static final Parcelable.Creator<SalePageNotKeyProperty> CREATOR = new Parcelable.Creator<SalePageNotKeyProperty>() {
        @Override
        public SalePageNotKeyProperty createFromParcel(Parcel source) {
            return new SalePageNotKeyProperty(source);
        }

        @Override
        public SalePageNotKeyProperty[] newArray(int size) {
            return new SalePageNotKeyProperty[size];
        }
    };
}
