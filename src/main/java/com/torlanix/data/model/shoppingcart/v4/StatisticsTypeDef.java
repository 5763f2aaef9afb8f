/*
 * Names five payment kinds; ordinal() and values() follow this declaration order.
 */
package com.torlanix.data.model.shoppingcart.v4;

public enum StatisticsTypeDef {
    StorePay,
    CreditCardInstallment,
    CreditCardOnce,
    ATM,
    CashOnDelivery
}
