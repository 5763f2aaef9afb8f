/*
 * Gson fills one location campaign from the LBS reply, and O2OLBSGeoModel.Builder copies its
 * fields, together with one store from LocationLists, into a stored model. The class only holds
 * data: dates and times stay strings and the weekday flags stay ints. Parsing and checking the
 * schedule are left to the code that reads these values.
 */
package com.torlanix.data.model.newlbs;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A location campaign: the notice it sends (Type "location" or "coupon"), the radius, the days (1
 * = on) and hours it runs, the minimum days between two notices (Delay) and its stores.
 */
public class LBSDatum {

    /**
     * Copied to O2OLBSGeoModel.lbsId. There, together with the store id, it decides when two
     * models are equal.
     */
    @SerializedName("Id")
    private int mId;
    @SerializedName("Name")
    private String mName;
    @SerializedName("Type")
    private String mType;
    /**
     * Gson leaves this at 0 when the reply has no CouponId, for example in a campaign of type
     * location.
     */
    @SerializedName("CouponId")
    private int mCouponId;
    /**
     * Builder copies this notice text into the model's geoName field, not into a name field.
     */
    @SerializedName("Message")
    private String mMessage;
    /**
     * The float is copied unchanged into the model's radius. No unit conversion or range check
     * happens here.
     */
    @SerializedName("Radius")
    private float mRadius;
    @SerializedName("Delay")
    private int mDelay;
    /**
     * The dates and times stay strings exactly as received, and the format is not checked here.
     */
    @SerializedName("StartDate")
    private String mStartDate;
    @SerializedName("EndDate")
    private String mEndDate;
    @SerializedName("StartTime")
    private String mStartTime;
    @SerializedName("EndTime")
    private String mEndTime;
    /**
     * Each day is an int rather than a boolean, matching the reply. A missing key leaves the day
     * at 0, so that day counts as off.
     */
    @SerializedName("Mon")
    private int mMon;
    @SerializedName("Tue")
    private int mTue;
    @SerializedName("Wed")
    private int mWed;
    @SerializedName("Thu")
    private int mThu;
    @SerializedName("Fri")
    private int mFri;
    @SerializedName("Sat")
    private int mSat;
    @SerializedName("Sun")
    private int mSun;
    /**
     * Null when the reply has no LocationLists key. O2OLBSGeoModel.Builder takes one element of
     * this list together with this campaign.
     */
    @SerializedName("LocationLists")
    private List<LocationList> mLocationLists;

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getType() {
        return mType;
    }

    public int getCouponId() {
        return mCouponId;
    }

    public String getMessage() {
        return mMessage;
    }

    public float getRadius() {
        return mRadius;
    }

    public int getDelay() {
        return mDelay;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public int getMon() {
        return mMon;
    }

    public int getTue() {
        return mTue;
    }

    public int getWed() {
        return mWed;
    }

    public int getThu() {
        return mThu;
    }

    public int getFri() {
        return mFri;
    }

    public int getSat() {
        return mSat;
    }

    public int getSun() {
        return mSun;
    }

    public List<LocationList> getLocationLists() {
        return mLocationLists;
    }
}
