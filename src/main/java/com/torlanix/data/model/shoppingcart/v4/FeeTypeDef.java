/*
 * Enum of delivery fee rules; DeliveryTypeList keeps the rule as a string instead.
 */
package com.torlanix.data.model.shoppingcart.v4;

public enum FeeTypeDef {
    Fixed, Free, OverPrice
}
