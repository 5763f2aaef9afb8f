/*
 * Immutable Parcelable pair of a shop introduction and a list of notify messages. The introduction
 * is written as a single Parcelable and the messages as a typed list rebuilt with
 * NotifyMessage.CREATOR, in that order on both write and read.
 */
package com.torlanix.notify;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.shopinfo.ShopIntroduction;

import java.util.ArrayList;

import app.ui.NotifyWrapperCreator;

public class NotifyWrapper implements Parcelable {

    public final ShopIntroduction introduction;
    /**
     * The reference is final, but the constructor stores the list it is given, so that list can
     * still be changed through any other reference to it.
     */
    public final ArrayList<NotifyMessage> messages;

    public NotifyWrapper(ShopIntroduction introduction, ArrayList<NotifyMessage> messages) {
        this.introduction = introduction;
        this.messages = messages;
    }

    public static final Parcelable.Creator<NotifyWrapper> CREATOR = new NotifyWrapperCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.introduction, flags);
        // For a null list, writeTypedList writes a length of -1 and createTypedArrayList then
        // returns null, so a null messages list stays null after the round trip.
        dest.writeTypedList(messages);
    }

    public NotifyWrapper(Parcel in) {
        this.introduction = in.readParcelable(ShopIntroduction.class.getClassLoader());
        this.messages = in.createTypedArrayList(NotifyMessage.CREATOR);
    }
}
