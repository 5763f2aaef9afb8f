/*
 * Maps the pick-up store list reply: a return code, a message, and a Data object whose
 * LocationList array becomes a list of LocationList stores.
 */
package com.torlanix.data.model.shoppingcart.v4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the pick-up store list: one page of stores.
 */
public class LocationListForPickup {

    @Expose
    @SerializedName("ReturnCode")
    private String returnCode;

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("Data")
    private LocationListForPickUpData data;

    public String getReturnCode() {
        return returnCode;
    }

    /**
     * Returns null when the reply has no Data key, and the inner list is null when Data has no
     * LocationList key.
     */
    public LocationListForPickUpData getLocationListForPickUpData() {
        return data;
    }

    public static class LocationListForPickUpData {

        @Expose
        @SerializedName("LocationList")
        private List<LocationList> locationLists;

        public List<LocationList> getLocationLists() {
            return locationLists;
        }
    }
}
