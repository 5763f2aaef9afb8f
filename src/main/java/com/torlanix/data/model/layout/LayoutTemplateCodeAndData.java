package com.torlanix.data.model.layout;

import java.util.ArrayList;

/**
 * The layout items of one home template, keyed by template code.
 */
public class LayoutTemplateCodeAndData {
    /**
     * Gson maps these by field name. Data is null when the template has no items key.
     */
    public String Code;
    public ArrayList<LayoutTemplateData> Data;
}
