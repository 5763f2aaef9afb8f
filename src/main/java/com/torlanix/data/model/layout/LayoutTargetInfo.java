package com.torlanix.data.model.layout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a layout item leads: target type (an InfoModuleType name), target id, and for
 * categories a property string holding the level and sort codes.
 */
public class LayoutTargetInfo implements Parcelable {
    public String TargetType;
    public String TargetId;
    public String TargetProperty;

    public LayoutTargetInfo() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them. A change to one method must
     * be mirrored in the other, or the fields swap.
     */
    protected LayoutTargetInfo(Parcel in) {
        this.TargetType = in.readString();
        this.TargetId = in.readString();
        this.TargetProperty = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TargetType);
        dest.writeString(this.TargetId);
        dest.writeString(this.TargetProperty);
    }

    /**
     * Android looks this field up by the name CREATOR when it unparcels, so it must stay public
     * static final.
     */
    public static final Parcelable.Creator<LayoutTargetInfo> CREATOR = new Parcelable.Creator<LayoutTargetInfo>() {
        @Override
        public LayoutTargetInfo createFromParcel(Parcel source) {
            return new LayoutTargetInfo(source);
        }

        @Override
        public LayoutTargetInfo[] newArray(int size) {
            return new LayoutTargetInfo[size];
        }
    };
}
