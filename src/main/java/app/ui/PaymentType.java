/*
 * Payment methods; declaration order fixes each constant's ordinal, so reordering or inserting
 * shifts them.
 */
package app.ui;

public enum PaymentType
{
    CreditCardInstallment,//0
    CreditCardOnce,//1
    Family,//2
    SevenEleven,//3
    ATM,//4
    CashOnDelivery//5
}
