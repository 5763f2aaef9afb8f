/*
 * Maps the ordinal of each SaleProductShippingTypeDef constant to a case number from 1 to 5. The
 * array is sized to the enum's length, so any constant not listed keeps 0.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.SaleProductShippingTypeDef;

final class ShippingTypeSwitchMap {

    static final int[] ordinalMap = new int[SaleProductShippingTypeDef.values().length];
    static
    {
        // Each assignment is guarded on its own, so a constant that is missing at run time and
        // raises NoSuchFieldError skips only its own entry.
        try {
            ordinalMap[SaleProductShippingTypeDef.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            ordinalMap[SaleProductShippingTypeDef.CustomerAppointment.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        try {
            ordinalMap[SaleProductShippingTypeDef.PreOrderWithStartDate.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {}
        try {
            ordinalMap[SaleProductShippingTypeDef.PreOrderWithStartDateAndEndDate.ordinal()] = 4;
        } catch (NoSuchFieldError ex) {}
        try {
            ordinalMap[SaleProductShippingTypeDef.CustomMade.ordinal()] = 5;
        } catch (NoSuchFieldError ex) {}
    }
}
