/*
 * Holds a list of shop categories and a total size, written to a Parcel as a typed list followed
 * by an int. The Parcel constructor rebuilds the categories through Category.CREATOR. It must read
 * the list before the count to match the write order.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.category.Category;

import java.util.ArrayList;

public class SearchShopCategoryData implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.ShopCategories);
        dest.writeInt(this.TotalSize);
    }

    public SearchShopCategoryData() {
    }

    protected SearchShopCategoryData(Parcel in) {
        // Uses Category.CREATOR directly, because writeTypedList stores no class names to look a
        // creator up by.
        this.ShopCategories = in.createTypedArrayList(Category.CREATOR);
        this.TotalSize = in.readInt();
    }

    public static final Parcelable.Creator<SearchShopCategoryData> CREATOR
            = new Parcelable.Creator<SearchShopCategoryData>() {

        @Override
        public SearchShopCategoryData createFromParcel(Parcel source) {
            return new SearchShopCategoryData(source);
        }

        @Override
        public SearchShopCategoryData[] newArray(int size) {
            return new SearchShopCategoryData[size];
        }
    };

    public ArrayList<Category> ShopCategories;
    /**
     * Set independently of the list; nothing here derives it from ShopCategories' size.
     */
    public int TotalSize;
}
