/*
 * Names four temperature kinds, None included; ordinal() follows declaration order.
 */
package com.torlanix.data.model.shoppingcart.v4;

public enum TemperatureTypeDef {
    Normal, Freezer, Refrigerator, None
}
