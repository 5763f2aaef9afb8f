package com.torlanix.data.model.memberzone;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * How a VIP form field is shown; a field with choices lists them here.
 */
public class VipKeyInDisplay {

    /**
     * Null when the field has no choices. The setter lets callers replace the list after parsing.
     */
    @SerializedName("DropDownEntities")
    private List<VipKeyInDropDownEntity> mDropDownEntities;

    public List<VipKeyInDropDownEntity> getDropDownEntities() {
        return mDropDownEntities;
    }

    public void setDropDownEntities(List<VipKeyInDropDownEntity> value) {
        this.mDropDownEntities = value;
    }
}
