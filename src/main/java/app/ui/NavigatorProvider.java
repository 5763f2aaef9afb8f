/*
 * Exposes the NavigatorFactory that callers use to build navigators.
 */
package app.ui;

public interface NavigatorProvider {
	NavigatorFactory getFactory();
}
