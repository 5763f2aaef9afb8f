/*
 * Wraps one cart response: a return code and a message around a ShoppingCartData read from the
 * JSON key "Data", parsed by Gson and passed on as a Parcelable. writeToParcel and the Parcel
 * constructor handle the three fields in the same order. The nested data goes through
 * writeParcelable, so ShoppingCartData's own CREATOR rebuilds it.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShoppingCartV4 implements Parcelable {

    @SerializedName("ReturnCode")
    @Expose
    private String ReturnCode;
    @SerializedName("Data")
    @Expose
    private ShoppingCartData ShoppingCartData;
    @SerializedName("Message")
    @Expose
    private String Message;

    public String getReturnCode() {
        return ReturnCode;
    }

    public ShoppingCartData getShoppingCartData() {
        return ShoppingCartData;
    }

    public String getMessage() {
        return Message;
    }

    public static final Parcelable.Creator<ShoppingCartV4> CREATOR = new Parcelable.Creator<ShoppingCartV4>() {
        @Override
        public ShoppingCartV4 createFromParcel(Parcel source) {
            return new ShoppingCartV4(source);
        }

        @Override
        public ShoppingCartV4[] newArray(int size) {
            return new ShoppingCartV4[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        dest.writeParcelable(this.ShoppingCartData, flags);
        dest.writeString(this.Message);
    }

    /**
     * Gson builds instances through this no-arg constructor.
     */
    public ShoppingCartV4() {
    }

    protected ShoppingCartV4(Parcel in) {
        this.ReturnCode = in.readString();
        // The type name is qualified by its package, since the field shares the simple name
        // ShoppingCartData with its type.
        this.ShoppingCartData = in.readParcelable(com.torlanix.data.model.shoppingcart.v4.ShoppingCartData.class.getClassLoader());
        this.Message = in.readString();
    }
}
