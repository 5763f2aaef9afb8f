package com.torlanix.data.model.shopapp;

/**
 * Whether the shop's site is open.
 */
public class ShopStatus {
    /**
     * An absent value deserializes as false, the primitive default.
     */
    public boolean IsEnable;
}
