package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a sale page. Type "SalePage" is a page picture; other images belong to
 * the SKU properties named in SKUPropertyNameSet. PicUrl is protocol-relative.
 */
public class SalePageImage implements Parcelable {
    /**
     * Primitive; an image without Id comes through as 0.
     */
    public int Id;
    public String Type;
    public String SKUPropertyNameSet;
    /**
     * Has no scheme; joining "https:" with "//host/a.jpg" gives a loadable URL.
     */
    public String PicUrl;

    public SalePageImage() {
    }

    /**
     * Field order must match writeToParcel exactly; all three strings may be null and stay null.
     */
    protected SalePageImage(Parcel in) {
        this.Id = in.readInt();
        this.Type = in.readString();
        this.SKUPropertyNameSet = in.readString();
        this.PicUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.Type);
        dest.writeString(this.SKUPropertyNameSet);
        dest.writeString(this.PicUrl);
    }

    public static final Parcelable.Creator<SalePageImage> CREATOR = new Parcelable.Creator<SalePageImage>() {
        @Override
        public SalePageImage createFromParcel(Parcel source) {
            return new SalePageImage(source);
        }

        @Override
        public SalePageImage[] newArray(int size) {
            return new SalePageImage[size];
        }
    };
}
