/*
 * Lookup table from the ordinal of each StatisticsTypeDef constant to a small case number, 1 for
 * StorePay through 5 for CashOnDelivery. The static block fills each entry in its own try block,
 * so a constant missing from the enum at run time throws NoSuchFieldError, which is caught so only
 * that entry is skipped. Entries never set, including those of constants not listed, stay 0.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef;

final class StatisticsTypeSwitchMap {
    static final int[] $SwitchMap$com$torlanix$data$model$shoppingcart$v4$StatisticsTypeDef = new int[StatisticsTypeDef.values().length];

    static {
        try {
            $SwitchMap$com$torlanix$data$model$shoppingcart$v4$StatisticsTypeDef[StatisticsTypeDef.StorePay.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$torlanix$data$model$shoppingcart$v4$StatisticsTypeDef[StatisticsTypeDef.CreditCardInstallment.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$torlanix$data$model$shoppingcart$v4$StatisticsTypeDef[StatisticsTypeDef.CreditCardOnce.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$torlanix$data$model$shoppingcart$v4$StatisticsTypeDef[StatisticsTypeDef.ATM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$torlanix$data$model$shoppingcart$v4$StatisticsTypeDef[StatisticsTypeDef.CashOnDelivery.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
