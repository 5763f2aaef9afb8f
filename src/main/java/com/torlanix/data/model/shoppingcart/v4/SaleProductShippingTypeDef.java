/*
 * Shipping kinds of a sale product; name() and valueOf() use these exact spellings.
 */
package com.torlanix.data.model.shoppingcart.v4;

public enum SaleProductShippingTypeDef {
    Normal, CustomerAppointment, PreOrderWithStartDate, PreOrderWithStartDateAndEndDate, CustomMade
}
