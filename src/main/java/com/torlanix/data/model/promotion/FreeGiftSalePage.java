/*
 * Gson target for the free gift sale page reply: a return code, a message and the page's title,
 * short text and images.
 */
package com.torlanix.data.model.promotion;

import com.torlanix.data.model.salepage.SalePageImage;
import java.util.ArrayList;

/**
 * Reply of the free gift sale page call.
 */
public class FreeGiftSalePage {

    public String ReturnCode;
    public String Message;
    public FreeGiftSalePageData Data;

    public static class FreeGiftSalePageData {

        public String Title;
        public String ShortDescription;
        /**
         * Null when the reply has no ImageList, since nothing here creates a default list.
         */
        public ArrayList<SalePageImage> ImageList;
    }
}
