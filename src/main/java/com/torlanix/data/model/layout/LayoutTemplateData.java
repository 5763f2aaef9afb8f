/*
 * Public-field model of one layout template item that can also pass between Android components as
 * a Parcelable. The parcel constructor and writeToParcel read and write the same ten fields in the
 * same order, and they nest Picture and LayoutTargetInfo as Parcelables of their own. CREATOR
 * rebuilds instances from that stream.
 */
package com.torlanix.data.model.layout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of a layout template (banner, ad, product, title or link), with its picture, its
 * target and, for products, the sale page's price.
 */
public class LayoutTemplateData implements Parcelable {
    public String Title;
    public String Link;
    public String DisplayDef;
    public int Order;
    public int PicHeight;
    public Picture PicturePath;
    public LayoutTargetInfo TargetInfo;
    public String SalePageId;
    /**
     * Boxed Double, so the field can hold null; writeValue and readValue below carry that null
     * through a parcel, which writeDouble could not.
     */
    public Double Price;
    public Double SuggestPrice;

    public LayoutTemplateData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Moving or adding a field on one side only
     * shifts every later read and corrupts the object.
     */
    protected LayoutTemplateData(Parcel in) {
        this.Title = in.readString();
        this.Link = in.readString();
        this.DisplayDef = in.readString();
        this.Order = in.readInt();
        this.PicHeight = in.readInt();
        // readParcelable needs a class loader to find Picture's CREATOR; a null written by
        // writeParcelable comes back as null.
        this.PicturePath = in.readParcelable(Picture.class.getClassLoader());
        this.TargetInfo = in.readParcelable(LayoutTargetInfo.class.getClassLoader());
        this.SalePageId = in.readString();
        // readValue returns Object, hence the cast; a written null returns null, and a written
        // Double returns that value.
        this.Price = (Double) in.readValue(Double.class.getClassLoader());
        this.SuggestPrice = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Title);
        dest.writeString(this.Link);
        dest.writeString(this.DisplayDef);
        dest.writeInt(this.Order);
        dest.writeInt(this.PicHeight);
        dest.writeParcelable(this.PicturePath, flags);
        dest.writeParcelable(this.TargetInfo, flags);
        dest.writeString(this.SalePageId);
        dest.writeValue(this.Price);
        dest.writeValue(this.SuggestPrice);
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances and arrays when
     * unparcelling.
     */
    public static final Parcelable.Creator<LayoutTemplateData> CREATOR = new Parcelable.Creator<LayoutTemplateData>() {
        @Override
        public LayoutTemplateData createFromParcel(Parcel source) {
            return new LayoutTemplateData(source);
        }

        @Override
        public LayoutTemplateData[] newArray(int size) {
            return new LayoutTemplateData[size];
        }
    };

    /**
     * Picture of a layout item. FullUrl is protocol-relative; "/t/" in it is the thumbnail size and
     * "/o/" the original.
     */
    public static class Picture implements Parcelable {
        public String FullUrl;

        public Picture() {
        }

        /**
         * Reads back the single string that writeToParcel writes.
         */
        protected Picture(Parcel in) {
            this.FullUrl = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.FullUrl);
        }

        public static final Parcelable.Creator<Picture> CREATOR = new Parcelable.Creator<Picture>() {
            @Override
            public Picture createFromParcel(Parcel source) {
                return new Picture(source);
            }

            @Override
            public Picture[] newArray(int size) {
                return new Picture[size];
            }
        };
    }
}
