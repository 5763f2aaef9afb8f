/*
 * Enum of four promotion kinds; valueOf matches these names case-sensitively.
 */
package com.torlanix.data.model.shoppingcart.v4;

public enum PromotionTypeDef {
    ReachQty, TotalPrice, TotalQty, TotalPriceFreeGift
}
