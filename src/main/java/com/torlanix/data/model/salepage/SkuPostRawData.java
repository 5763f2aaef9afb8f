package com.torlanix.data.model.salepage;

/**
 * Request body for the selling quantity query: the SKU ids joined with commas, for example "7,8".
 */
public class SkuPostRawData {
    /**
     * Lower-case name, so the serialized key is "ids".
     */
    public String ids;

    public SkuPostRawData(String ids) {
        this.ids = ids;
    }
}
