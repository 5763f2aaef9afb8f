/*
 * Holds one pick-up store as Gson reads it from the store list JSON. Its private fields are filled
 * by reflection, since there are no setters, and it has no Parcel support, only getters.
 */
package com.torlanix.data.model.shoppingcart.v4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A store where an order can be picked up.
 */
public class LocationList {

    @Expose
    @SerializedName("CityName")
    private String cityName;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("Address")
    private String address;

    @Expose
    @SerializedName("NormalTime")
    private String normalTime;

    @Expose
    @SerializedName("WeekendTime")
    private String weekendTime;

    public LocationList() {
    }

    public String getCityName() {
        return cityName;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getNormalTime() {
        return normalTime;
    }

    public String getWeekendTime() {
        return weekendTime;
    }
}
