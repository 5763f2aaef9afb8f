/*
 * Holds one notification (icon, time, title, body, type, a target with its id, custom fields and a
 * string map) and moves it across a Parcel. writeToParcel and the Parcel constructor must handle
 * all twelve fields in the same order and with matching types, because Parcel reads are
 * positional.
 */
package com.torlanix.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

import java.util.HashMap;

public final class NotifyMessage implements Parcelable {

	public String IconUrl;
	public TorlanixDate DateTime;
	public String Title;
	public String Content;
	public String Type;
	public String TargetUrl;
	public String TargetType;
	public int TargetId;

	public String CustomField1;
	public String CustomField2;
	public String TraceFR;
	public HashMap<String, String> Cbd;

	public NotifyMessage() {

	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.IconUrl);
		// DateTime is written as a nested Parcelable, which is why the reader uses readParcelable
		// for it.
		dest.writeParcelable(this.DateTime, flags);
		dest.writeString(this.Title);
		dest.writeString(this.Content);
		dest.writeString(this.Type);
		dest.writeString(this.TargetUrl);
		dest.writeString(this.TargetType);
		dest.writeInt(this.TargetId);
		dest.writeString(this.CustomField1);
		dest.writeString(this.CustomField2);
		dest.writeString(this.TraceFR);
		// The map travels through Java serialization; the reader casts it back to HashMap<String,
		// String> without a type check.
		dest.writeSerializable(this.Cbd);
	}

	/**
	 * Lets Android rebuild messages from a Parcel through the protected constructor.
	 */
	public static final Creator<NotifyMessage> CREATOR = new Creator<NotifyMessage>() {
		public final NotifyMessage createFromParcel(Parcel source) {
			return new NotifyMessage(source);
		}

		public final NotifyMessage[] newArray(int size) {
			return new NotifyMessage[size];
		}
	};

	protected NotifyMessage(Parcel in) {
		this.IconUrl = in.readString();
		// The TorlanixDate class loader is passed so the parcelable can be recreated wherever the
		// message is unpacked.
		this.DateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
		this.Title = in.readString();
		this.Content = in.readString();
		this.Type = in.readString();
		this.TargetUrl = in.readString();
		this.TargetType = in.readString();
		this.TargetId = in.readInt();
		this.CustomField1 = in.readString();
		this.CustomField2 = in.readString();
		this.TraceFR = in.readString();
		this.Cbd = (HashMap<String, String>) in.readSerializable();
	}
}
