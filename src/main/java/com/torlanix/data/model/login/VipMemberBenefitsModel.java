/*
 * Public-field reply model that also implements Parcelable, so it can pass between Android
 * components. writeToParcel and the parcel constructor move the three strings in the same order,
 * and CREATOR rebuilds the object.
 */
package com.torlanix.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of the VIP member benefits call; Data is the benefits page as HTML.
 */
public class VipMemberBenefitsModel implements Parcelable {

    public String ReturnCode;
    public String Message;
    public String Data;

    public VipMemberBenefitsModel() {
    }

    /**
     * Reads ReturnCode, Message and Data in the order writeToParcel writes them. Because all three
     * are strings, swapping two lines would silently swap their values.
     */
    protected VipMemberBenefitsModel(Parcel in) {
        ReturnCode = in.readString();
        Message = in.readString();
        Data = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ReturnCode);
        dest.writeString(Message);
        dest.writeString(Data);
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances and arrays from a parcel.
     */
    public static final Creator<VipMemberBenefitsModel> CREATOR = new Creator<VipMemberBenefitsModel>() {
        @Override
        public VipMemberBenefitsModel createFromParcel(Parcel in) {
            return new VipMemberBenefitsModel(in);
        }

        @Override
        public VipMemberBenefitsModel[] newArray(int size) {
            return new VipMemberBenefitsModel[size];
        }
    };
}
