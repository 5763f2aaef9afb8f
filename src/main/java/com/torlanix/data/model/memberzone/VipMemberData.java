/*
 * Gson model of a VIP member's zone data, nesting member status, member info, card, trade totals
 * and two lists of channels and custom rules. It implements Parcelable so the whole tree can pass
 * between Android components. Gson fills the private fields by key, and writeToParcel writes each
 * nested object with writeParcelable and each list with writeTypedList. The parcel constructor
 * reads them back in the same order using the matching class loaders and CREATORs, and each nested
 * class follows the same pattern for its own fields.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The member zone data of a VIP member.
 */
public class VipMemberData implements Parcelable {

    @SerializedName("MemberCode")
    private String mMemberCode;
    @SerializedName("VipMember")
    private VipMember mVipMember;
    /**
     * Passed to writeParcelable below, so its type must implement Parcelable.
     */
    @SerializedName("VipMemberInfo")
    private VipMemberInfo mVipMemberInfo;
    @SerializedName("VipShopMemberCard")
    private VipShopMemberCard mVipShopMemberCard;
    @SerializedName("TradesInfo")
    private TradesInfo mTradesInfo;
    /**
     * Declared as ArrayList, so Gson builds an ArrayList and createTypedArrayList below returns
     * the same type.
     */
    @SerializedName("VipMemberChannelList")
    public ArrayList<VipMemberChannel> mVipMemberChannelList;
    @SerializedName("VipMemberCustomRuleList")
    public ArrayList<VipMemberCustomRule> mVipMemberCustomRuleList;

    public String getMemberCode() {
        return mMemberCode;
    }

    public VipMember getVipMember() {
        return mVipMember;
    }

    public VipMemberInfo getVipMemberInfo() {
        return mVipMemberInfo;
    }

    public VipShopMemberCard getVipShopMemberCard() {
        return mVipShopMemberCard;
    }

    public TradesInfo getTradesInfo() {
        return mTradesInfo;
    }

    public VipMemberData() {
    }

    /**
     * Reads the member code, the four nested objects and the two lists in exactly the order
     * writeToParcel writes them; any mismatch shifts every later read.
     */
    protected VipMemberData(Parcel in) {
        mMemberCode = in.readString();
        // Each nested object needs its own class's loader so readParcelable can find that class's
        // CREATOR; a null written by writeParcelable comes back as null.
        mVipMember = in.readParcelable(VipMember.class.getClassLoader());
        mVipMemberInfo = in.readParcelable(VipMemberInfo.class.getClassLoader());
        mVipShopMemberCard = in.readParcelable(VipShopMemberCard.class.getClassLoader());
        mTradesInfo = in.readParcelable(TradesInfo.class.getClassLoader());
        // createTypedArrayList rebuilds each element with the given CREATOR. A list written as
        // null comes back null, and an empty list comes back empty.
        mVipMemberChannelList = in.createTypedArrayList(VipMemberChannel.CREATOR);
        mVipMemberCustomRuleList = in.createTypedArrayList(VipMemberCustomRule.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMemberCode);
        dest.writeParcelable(mVipMember, flags);
        dest.writeParcelable(mVipMemberInfo, flags);
        dest.writeParcelable(mVipShopMemberCard, flags);
        dest.writeParcelable(mTradesInfo, flags);
        // writeTypedList writes the size and then each element through its own writeToParcel,
        // without class names, which is why the reader passes the CREATOR explicitly.
        dest.writeTypedList(mVipMemberChannelList);
        dest.writeTypedList(mVipMemberCustomRuleList);
    }

    public static final Creator<VipMemberData> CREATOR = new Creator<VipMemberData>() {
        @Override
        public VipMemberData createFromParcel(Parcel in) {
            return new VipMemberData(in);
        }

        @Override
        public VipMemberData[] newArray(int size) {
            return new VipMemberData[size];
        }
    };

    /**
     * Member status, parcelled as its single string.
     */
    public static class VipMember implements Parcelable {

        @SerializedName("StatusTypeDef")
        private String mStatusTypeDef;

        /**
         * Returns the raw "StatusTypeDef" code; nothing here maps it to a type.
         */
        public String getStatusTypeDef() {
            return mStatusTypeDef;
        }

        public VipMember() {
        }

        protected VipMember(Parcel in) {
            mStatusTypeDef = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mStatusTypeDef);
        }

        public static final Creator<VipMember> CREATOR = new Creator<VipMember>() {
            @Override
            public VipMember createFromParcel(Parcel in) {
                return new VipMember(in);
            }

            @Override
            public VipMember[] newArray(int size) {
                return new VipMember[size];
            }
        };
    }

    /**
     * One entry of "VipMemberChannelList", made of three strings that are parcelled in name,
     * value, type order.
     */
    public static class VipMemberChannel implements Parcelable {

        @SerializedName("ChannelName")
        private String mChannelName;
        @SerializedName("ChannelValue")
        private String mChannelValue;
        @SerializedName("ChannelType")
        private String mChannelType;

        public String getChannelName() {
            return mChannelName;
        }

        public String getChannelValue() {
            return mChannelValue;
        }

        public String getChannelType() {
            return mChannelType;
        }

        public VipMemberChannel() {
        }

        /**
         * Reads name, value and type in write order. Since all three are strings, a swapped pair
         * would parse without error but hold the wrong values.
         */
        protected VipMemberChannel(Parcel in) {
            mChannelName = in.readString();
            mChannelValue = in.readString();
            mChannelType = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mChannelName);
            dest.writeString(mChannelValue);
            dest.writeString(mChannelType);
        }

        /**
         * Passed to createTypedArrayList in VipMemberData's parcel constructor to rebuild each
         * channel.
         */
        public static final Creator<VipMemberChannel> CREATOR = new Creator<VipMemberChannel>() {
            @Override
            public VipMemberChannel createFromParcel(Parcel in) {
                return new VipMemberChannel(in);
            }

            @Override
            public VipMemberChannel[] newArray(int size) {
                return new VipMemberChannel[size];
            }
        };
    }

    /**
     * One entry of "VipMemberCustomRuleList": a title and value pair, parcelled title first.
     */
    public static class VipMemberCustomRule implements Parcelable {

        @SerializedName("RuleTitle")
        private String mRuleTitle;
        @SerializedName("RuleValue")
        private String mRuleValue;

        public String getRuleTitle() {
            return mRuleTitle;
        }

        public String getRuleValue() {
            return mRuleValue;
        }

        public VipMemberCustomRule() {
        }

        protected VipMemberCustomRule(Parcel in) {
            mRuleTitle = in.readString();
            mRuleValue = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mRuleTitle);
            dest.writeString(mRuleValue);
        }

        /**
         * Passed to createTypedArrayList in VipMemberData's parcel constructor to rebuild each
         * rule.
         */
        public static final Creator<VipMemberCustomRule> CREATOR = new Creator<VipMemberCustomRule>() {
            @Override
            public VipMemberCustomRule createFromParcel(Parcel in) {
                return new VipMemberCustomRule(in);
            }

            @Override
            public VipMemberCustomRule[] newArray(int size) {
                return new VipMemberCustomRule[size];
            }
        };
    }
}
