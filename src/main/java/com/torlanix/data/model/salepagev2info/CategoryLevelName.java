package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "CategoryLevelName" object of a sale page's info. The app reads none of its values (the
 * category name comes from categoryName), so only the object itself is kept.
 */
public class CategoryLevelName implements Parcelable {

    public CategoryLevelName() {
    }

    /**
     * Must read nothing, matching the empty writeToParcel.
     */
    protected CategoryLevelName(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, and the reader consumes nothing, so a parceled instance takes no bytes;
     * adding a field means both must change.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<CategoryLevelName> CREATOR = new Parcelable.Creator<CategoryLevelName>() {
        @Override
        public CategoryLevelName createFromParcel(Parcel source) {
            return new CategoryLevelName(source);
        }

        @Override
        public CategoryLevelName[] newArray(int size) {
            return new CategoryLevelName[size];
        }
    };
}
