package com.torlanix.data.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A shop category with its sale page count and its child categories.
 */
public class Category implements Parcelable {

    @SerializedName("CategoryId")
    private int categoryId;
    @SerializedName("Name")
    private String name;
    @SerializedName("Count")
    private int count;
    @SerializedName("ChildList")
    private ArrayList<Category> childList;

    public Category() {
    }

    protected Category(Parcel in) {
        categoryId = in.readInt();
        name = in.readString();
        count = in.readInt();
        childList = in.createTypedArrayList(Category.CREATOR);
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<Category> getChildList() {
        return childList;
    }

    /**
     * A category is a parent when it has at least one child category.
     */
    public boolean isParent() {
        return childList != null && !childList.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeString(name);
        dest.writeInt(count);
        dest.writeTypedList(childList);
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
