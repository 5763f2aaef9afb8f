/*
 * Reply model with public fields that nests a PresentStatusData body and makes both Parcelable.
 * The outer writeToParcel writes its two strings and then hands Data to writeParcelable, which
 * writes the inner class's name followed by its fields. The parcel constructor reads them back in
 * the same order and uses PresentStatusData's class loader to find its CREATOR.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of the open-card and birthday present status calls.
 */
public class PresentStatus implements Parcelable {

    public String ReturnCode;
    public String Message;
    public PresentStatusData Data;

    public PresentStatus() {
    }

    protected PresentStatus(Parcel in) {
        ReturnCode = in.readString();
        Message = in.readString();
        // A null Data written by writeParcelable reads back as null.
        Data = in.readParcelable(PresentStatusData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ReturnCode);
        dest.writeString(Message);
        dest.writeParcelable(Data, flags);
    }

    public static final Creator<PresentStatus> CREATOR = new Creator<PresentStatus>() {
        @Override
        public PresentStatus createFromParcel(Parcel in) {
            return new PresentStatus(in);
        }

        @Override
        public PresentStatus[] newArray(int size) {
            return new PresentStatus[size];
        }
    };

    /**
     * Inner body of the reply; its boolean travels through a parcel as a single byte.
     */
    public static class PresentStatusData implements Parcelable {

        public boolean EnablePresentBtn;
        public String SourceType;
        public String SourceId;

        public PresentStatusData() {
        }

        /**
         * Reads EnablePresentBtn, SourceType and SourceId in exactly the order writeToParcel
         * writes them.
         */
        protected PresentStatusData(Parcel in) {
            // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
            EnablePresentBtn = in.readByte() != 0;
            SourceType = in.readString();
            SourceId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Encodes the boolean as 1 for true and 0 for false, the byte the constructor above
            // decodes.
            dest.writeByte((byte) (EnablePresentBtn ? 1 : 0));
            dest.writeString(SourceType);
            dest.writeString(SourceId);
        }

        public static final Creator<PresentStatusData> CREATOR = new Creator<PresentStatusData>() {
            @Override
            public PresentStatusData createFromParcel(Parcel in) {
                return new PresentStatusData(in);
            }

            @Override
            public PresentStatusData[] newArray(int size) {
                return new PresentStatusData[size];
            }
        };
    }
}
