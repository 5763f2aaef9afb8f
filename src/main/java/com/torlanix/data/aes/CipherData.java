package com.torlanix.data.aes;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.CipherDataCreator;

/**
 * Carries the time stamp, cipher text and signature of a signed request across a Parcel. The constructor and writeToParcel must read and write the
 * fields in the same order.
 */
public class CipherData implements Parcelable {

	public static final Parcelable.Creator<CipherData> CREATOR = new CipherDataCreator();
	public String timeStamp;
	public String cipherText;
	public String signature;

	public CipherData() {
	}

	/**
	 * Fields are read back in the order writeToParcel wrote them. A null written comes back as
	 * null.
	 */
	public CipherData( Parcel parcel ) {
		timeStamp = parcel.readString();
		cipherText = parcel.readString();
		signature = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags ) {
		dest.writeString(timeStamp);
		dest.writeString(cipherText);
		dest.writeString(signature);
	}

}
