/*
 * Sort orders for promotion requests; callers pass a constant's name() as the sort value.
 */
package app.ui;

public enum PromotionSort {
    Newest, ComingToEnd, CrmLoyalty
}
