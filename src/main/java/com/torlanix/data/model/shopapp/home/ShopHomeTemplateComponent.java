/*
 * Describes one home-template entry by three strings, ComponentName, Type and AdCode, and parcels
 * them in the order they are declared.
 */
package com.torlanix.data.model.shopapp.home;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopHomeTemplateComponent implements Parcelable {

    public String ComponentName;
    public String Type;
    public String AdCode;

    public ShopHomeTemplateComponent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor; because all three values are strings,
        // swapping two writes would not fail but would silently swap the values on read.
        dest.writeString(this.ComponentName);
        dest.writeString(this.Type);
        dest.writeString(this.AdCode);
    }

    protected ShopHomeTemplateComponent(Parcel in) {
        this.ComponentName = in.readString();
        this.Type = in.readString();
        this.AdCode = in.readString();
    }

    public static final Parcelable.Creator<ShopHomeTemplateComponent> CREATOR = new Parcelable.Creator<ShopHomeTemplateComponent>() {
        @Override
        public ShopHomeTemplateComponent createFromParcel(Parcel source) {
            return new ShopHomeTemplateComponent(source);
        }

        @Override
        public ShopHomeTemplateComponent[] newArray(int size) {
            return new ShopHomeTemplateComponent[size];
        }
    };
}
