package app.ui;

/**
 * Sale state of a sale page, matched by name against the statusDef the server sends.
 */
public enum SalePageStatus {
    /**
     * Constant names are compared with the server's statusDef strings, so renaming one breaks the
     * match.
     */
    Normal,
    NoStart,
    SoldOut,
    IsClosed,
    UnListing
}
