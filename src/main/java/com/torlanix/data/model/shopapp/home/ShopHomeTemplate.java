/*
 * Holds an ordered list of ShopHomeTemplateComponent entries and parcels the whole list through
 * the components' own CREATOR.
 */
package com.torlanix.data.model.shopapp.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ShopHomeTemplate implements Parcelable {

    public ArrayList<ShopHomeTemplateComponent> ComponentList;

    public ShopHomeTemplate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each element through its writeToParcel;
        // a null list is recorded as such, so createTypedArrayList returns null rather than an
        // empty list.
        dest.writeTypedList(this.ComponentList);
    }

    protected ShopHomeTemplate(Parcel in) {
        this.ComponentList = in.createTypedArrayList(ShopHomeTemplateComponent.CREATOR);
    }

    public static final Creator<ShopHomeTemplate> CREATOR = new Creator<ShopHomeTemplate>() {
        @Override
        public ShopHomeTemplate createFromParcel(Parcel source) {
            return new ShopHomeTemplate(source);
        }

        @Override
        public ShopHomeTemplate[] newArray(int size) {
            return new ShopHomeTemplate[size];
        }
    };
}
