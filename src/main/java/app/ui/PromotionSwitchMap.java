/*
 * Fills three lookup tables when the class loads: four PromotionTypeDef ordinals to cases 1 to 4,
 * eight ApiCode ordinals to cases 1 to 8, and the three delivery types to cases 1 to 3. Any slot
 * not listed keeps 0.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef;

// Maps promotion, return code and delivery type values to switch case indices.
final class PromotionSwitchMap {
    static final int[] $SwitchMap$com$torlanix$data$model$shoppingcart$v4$PromotionTypeDef = new int[PromotionTypeDef.values().length];
    static final int[] $SwitchMap$o$ApiReturnCode;
    /**
     * Example from the assignments below: FIRST (1) reads slot 0 giving case 2, SECOND (2) slot 1
     * giving case 1, and THIRD (3) slot 2 giving case 3, so each slot index is the type value
     * minus one.
     */
    static final int[] deliveryTypeSwitchMap;

    static {
        // A constant missing at runtime throws NoSuchFieldError, which is caught so only that slot
        // stays 0 and the other entries still fill.
        try {
            $SwitchMap$com$torlanix$data$model$shoppingcart$v4$PromotionTypeDef[PromotionTypeDef.ReachQty.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$torlanix$data$model$shoppingcart$v4$PromotionTypeDef[PromotionTypeDef.TotalPrice.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$torlanix$data$model$shoppingcart$v4$PromotionTypeDef[PromotionTypeDef.TotalQty.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$torlanix$data$model$shoppingcart$v4$PromotionTypeDef[PromotionTypeDef.TotalPriceFreeGift.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Sized from ApiCode.values().length so every code has a slot; the codes not listed below
        // read 0.
        $SwitchMap$o$ApiReturnCode = new int[ApiCode.values().length];
        try {
            $SwitchMap$o$ApiReturnCode[ApiCode.API5001.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$o$ApiReturnCode[ApiCode.API5011.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$o$ApiReturnCode[ApiCode.API5002.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$o$ApiReturnCode[ApiCode.API5003.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$o$ApiReturnCode[ApiCode.API5004.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$o$ApiReturnCode[ApiCode.API5009.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$o$ApiReturnCode[ApiCode.API5012.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$o$ApiReturnCode[ApiCode.API5019.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        // DeliveryTypes.values() returns a copy of the three constants, so this array has length
        // 3.
        deliveryTypeSwitchMap = new int[CartJsonEditor.DeliveryTypes.values().length];
        try {
            int i = CartJsonEditor.DeliveryTypes.SECOND;
            deliveryTypeSwitchMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            int i = CartJsonEditor.DeliveryTypes.FIRST;
            deliveryTypeSwitchMap[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            int i = CartJsonEditor.DeliveryTypes.THIRD;
            deliveryTypeSwitchMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
