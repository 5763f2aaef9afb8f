/*
 * Target kinds that PromotionDetailMapper matches, ignoring case, against the promotion's target
 * type string.
 */
package app.ui;

public enum TargetType {
    Shop,
    PromotionSalePage
}
