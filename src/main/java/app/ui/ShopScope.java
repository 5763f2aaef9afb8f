/*
 * Scope values, mall or shop, passed when arguments for a sale page are created.
 */
package app.ui;

public enum ShopScope {
  Mall,
  Shop,
}
