package com.torlanix.data.model.salepage;

/**
 * A SKU set together with the picture shown when it is selected.
 */
public class SKUPropertySetWithPic extends SKUPropertySet {
    /**
     * Stays null unless assigned; the constructor sets no fields.
     */
    public String PicUrl;

    public SKUPropertySetWithPic() {
    }
}
