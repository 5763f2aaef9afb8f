/*
 * Describes one installment option of a shop as plain fields with getters and setters and no JSON
 * annotations. A Parcel can rebuild it only through CREATOR, because the Parcel constructor is
 * private. writeToParcel and that constructor walk the eleven fields in one fixed order, and each
 * read goes through the matching setter, so the two sequences must change together.
 */
package com.torlanix.data.model.installment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class InstallmentShopInstallmentList implements Parcelable {

	/**
	 * All numeric and boolean fields are primitives, so an unset value reads as 0 or false and is
	 * parceled that way, never as null.
	 */
	private int Id;

	private int ShopId;

	private int InstallmentId;

	private int InstallmentDef;

	private boolean HasInterest;

	private double InstallmentRate;

	private int InstallmentAmountLimit;

	/**
	 * May be null: writeStringList records a null list as a -1 count, and createStringArrayList
	 * turns that back into null.
	 */
	private ArrayList<String> BankList;

	private double EachInstallmentPrice;

	private String InterestDisplayName;

	private String DisplayName;


	public final int getId() {
		return Id;
	}

	public final int getShopId() {
		return ShopId;
	}

	public final int getInstallmentId() {
		return InstallmentId;
	}

	public final int getInstallmentDef() {
		return InstallmentDef;
	}

	public final boolean isHasInterest() {
		return HasInterest;
	}

	public final double getInstallmentRate() {
		return InstallmentRate;
	}

	public final int getInstallmentAmountLimit() {
		return InstallmentAmountLimit;
	}

	public final ArrayList<String> getBankList() {
		return BankList;
	}

	public final double getEachInstallmentPrice() {
		return EachInstallmentPrice;
	}

	public final String getInterestDisplayName() {
		return InterestDisplayName;
	}

	public final String getDisplayName() {
		return DisplayName;
	}

	public InstallmentShopInstallmentList() {
	}

	private InstallmentShopInstallmentList(Parcel in) {
		this.setId(in.readInt());
		this.setShopId(in.readInt());
		this.setInstallmentId(in.readInt());
		this.setInstallmentDef(in.readInt());
		// The flag travels as an int. True is written as 1 and read back through 1 == 1 as true;
		// any other stored value, such as 0, reads as false.
		this.setHasInterest(in.readInt() == 1);
		// The rate, and later the per-installment price, go as doubles, so a value such as 0.05
		// returns bit for bit.
		this.setInstallmentRate(in.readDouble());
		this.setInstallmentAmountLimit(in.readInt());
		this.setBankList(in.createStringArrayList());
		this.setEachInstallmentPrice(in.readDouble());
		this.setInterestDisplayName(in.readString());
		this.setDisplayName(in.readString());

	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.getId());
		dest.writeInt(this.getShopId());
		dest.writeInt(this.getInstallmentId());
		dest.writeInt(this.getInstallmentDef());
		dest.writeInt(this.isHasInterest() ? 1 : 0);
		dest.writeDouble(this.getInstallmentRate());
		dest.writeInt(this.getInstallmentAmountLimit());
		dest.writeStringList(this.getBankList());
		dest.writeDouble(this.getEachInstallmentPrice());
		dest.writeString(this.getInterestDisplayName());
		// Either display name may be null; writeString and readString keep null as null.
		dest.writeString(this.getDisplayName());
	}

	/**
	 * Because the constructor is private, CREATOR is the only path from a Parcel to this type;
	 * newArray returns an array whose slots are all null.
	 */
	public static final Creator<InstallmentShopInstallmentList> CREATOR = new Creator<InstallmentShopInstallmentList>() {
		@Override
		public final InstallmentShopInstallmentList createFromParcel(Parcel source) {
			return new InstallmentShopInstallmentList(source);
		}

		@Override
		public final InstallmentShopInstallmentList[] newArray(int size) {
			return new InstallmentShopInstallmentList[size];
		}
	};

	public final void setId(int Id) {
		this.Id = Id;
	}

	public final void setShopId(int ShopId) {
		this.ShopId = ShopId;
	}

	public final void setInstallmentId(int InstallmentId) {
		this.InstallmentId = InstallmentId;
	}

	public final void setInstallmentDef(int InstallmentDef) {
		this.InstallmentDef = InstallmentDef;
	}

	public final void setHasInterest(boolean HasInterest) {
		this.HasInterest = HasInterest;
	}

	public final void setInstallmentRate(double InstallmentRate) {
		this.InstallmentRate = InstallmentRate;
	}

	public final void setInstallmentAmountLimit(int InstallmentAmountLimit) {
		this.InstallmentAmountLimit = InstallmentAmountLimit;
	}

	public final void setBankList(ArrayList<String> BankList) {
		this.BankList = BankList;
	}

	public final void setEachInstallmentPrice(double EachInstallmentPrice) {
		this.EachInstallmentPrice = EachInstallmentPrice;
	}

	public final void setInterestDisplayName(String InterestDisplayName) {
		this.InterestDisplayName = InterestDisplayName;
	}

	public final void setDisplayName(String DisplayName) {
		this.DisplayName = DisplayName;
	}

}
