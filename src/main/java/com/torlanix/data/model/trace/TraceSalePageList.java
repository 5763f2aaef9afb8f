/*
 * Gson reads the list from the JSON key "Data" into the lowercase field data.
 */
package com.torlanix.data.model.trace;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The member's favourite sale pages.
 */
public class TraceSalePageList {
    public String ReturnCode;
    public String Message;
    @SerializedName("Data")
    public ArrayList<TraceSalePage> data;
}
