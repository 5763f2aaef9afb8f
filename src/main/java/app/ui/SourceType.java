package app.ui;

/**
 * What a member-zone coupon result points at; compared by name with the result's SourceType.
 */
public enum SourceType {
    /**
     * Names are compared with the result's SourceType, so renaming a constant breaks the match.
     */
    Coupon,
    SalePage
}
