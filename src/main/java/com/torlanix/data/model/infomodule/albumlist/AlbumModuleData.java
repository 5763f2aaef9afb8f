/*
 * Carries the payload of an album list response: a list of album entries plus shop info, filled by
 * Gson from the List and Shop keys and parcelled with the list first and the shop second.
 */
package com.torlanix.data.model.infomodule.albumlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AlbumModuleData implements Parcelable {
    @Expose
    @SerializedName("List")
    private ArrayList<AlbumModuleDataList> list;
    @Expose
    @SerializedName("Shop")
    private AlbumModuleDataShop shop;

    /**
     * Starting with an empty list means a response without a List key still leaves an empty list
     * rather than null.
     */
    public AlbumModuleData() {
        list = new ArrayList();
    }

    public ArrayList<AlbumModuleDataList> getList() {
        return list;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.list);
        dest.writeParcelable(this.shop, flags);
    }

    protected AlbumModuleData(Parcel in) {
        // readList adds into a list it is given rather than returning one, so the list is created
        // here before reading.
        this.list = new ArrayList<AlbumModuleDataList>();
        in.readList(this.list, AlbumModuleDataList.class.getClassLoader());
        this.shop = in.readParcelable(AlbumModuleDataShop.class.getClassLoader());
    }

    public static final Creator<AlbumModuleData> CREATOR = new Creator<AlbumModuleData>() {
        @Override
        public AlbumModuleData createFromParcel(Parcel source) {
            return new AlbumModuleData(source);
        }

        @Override
        public AlbumModuleData[] newArray(int size) {
            return new AlbumModuleData[size];
        }
    };
}
