package com.torlanix.data.model.category;

import java.util.ArrayList;

/**
 * Category tree of the shop.
 */
public class ShopCategoryList {
    public String ReturnCode;
    public String Message;
    public ArrayList<Category> List;
}
