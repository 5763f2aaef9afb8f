package com.torlanix.data.aes;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.CipherDataCreator;

/**
 * Carries three strings across a Parcel. The constructor and writeToParcel must read and write the
 * fields in the same order.
 */
public class CipherData implements Parcelable {

	public static final Parcelable.Creator<CipherData> CREATOR = new CipherDataCreator();
	public String dataPart1;
	public String dataPart2;
	public String dataPart3;

	public CipherData() {
	}

	/**
	 * Fields are read back in the order writeToParcel wrote them. A null written comes back as
	 * null.
	 */
	public CipherData( Parcel parcel ) {
		dataPart1 = parcel.readString();
		dataPart2 = parcel.readString();
		dataPart3 = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags ) {
		dest.writeString(dataPart1);
		dest.writeString(dataPart2);
		dest.writeString(dataPart3);
	}

}
