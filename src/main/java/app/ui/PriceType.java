/*
 * Three price kinds, Fixed, Free and OverPrice, carrying no data.
 */
package app.ui;

public enum PriceType {

    Fixed,

    Free,

    OverPrice;
}
