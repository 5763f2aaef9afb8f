/*
 * Two plain constants, TierByTier and DirectUpgrade, with no fields or methods.
 */
package app.ui;

public enum UpgradeType {
    TierByTier,
    DirectUpgrade
}
