/*
 * Holds a free-shipping flag and its label for a sale page, filled by Gson and parcelled in the
 * order flag then label. The flag uses a three-state byte so that null, false and true all survive
 * a Parcel round trip.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FreeShippingTypeTag implements Parcelable {

    @SerializedName("HasFreeShippingTypeTag")
    @Expose
    private Boolean hasFreeShippingTypeTag;
    @SerializedName("BestFreeShippingTypeTag")
    @Expose
    private String bestFreeShippingTypeTag;

    /**
     * Reads the flag byte and then the label string, mirroring writeToParcel.
     */
    protected FreeShippingTypeTag(Parcel in) {
        byte HasFreeShippingTypeTagVal = in.readByte();
        // 0x02 decodes to null, 0x00 to false, and any other byte to true.
        hasFreeShippingTypeTag = HasFreeShippingTypeTagVal == 0x02 ? null : HasFreeShippingTypeTagVal != 0x00;
        bestFreeShippingTypeTag = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0x02 for a null flag and otherwise 0x01 or 0x00, before the label string.
        if (hasFreeShippingTypeTag == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (hasFreeShippingTypeTag ? 0x01 : 0x00));
        }
        dest.writeString(bestFreeShippingTypeTag);
    }

    public static final Creator<FreeShippingTypeTag> CREATOR = new Creator<FreeShippingTypeTag>() {
        @Override
        public FreeShippingTypeTag createFromParcel(Parcel in) {
            return new FreeShippingTypeTag(in);
        }

        @Override
        public FreeShippingTypeTag[] newArray(int size) {
            return new FreeShippingTypeTag[size];
        }
    };

    public String getBestFreeShippingTypeTag() {
        return bestFreeShippingTypeTag;
    }

    public Boolean getHasFreeShippingTypeTag() {
        return hasFreeShippingTypeTag;
    }
}
