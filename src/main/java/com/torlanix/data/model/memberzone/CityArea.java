package com.torlanix.data.model.memberzone;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A city and its districts, for the address fields of the VIP form.
 */
public class CityArea {

    @SerializedName("City")
    private String mCity;
    /**
     * Null when the reply omits DistrictLists; otherwise it has one entry per district.
     */
    @SerializedName("DistrictLists")
    private List<DistrictList> mDistrictLists;

    public String getCity() {
        return mCity;
    }

    public List<DistrictList> getDistrictLists() {
        return mDistrictLists;
    }
}
