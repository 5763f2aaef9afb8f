/*
 * Cart operations a screen offers: loading, submitting, and cancelling pending requests.
 */
package app.ui;

public interface ShoppingCartView {

	public void loadCart(CartLoadListener cartLoadCallback);

	public void clearSubscriptions();

	public void submitCart(CartLoadListener cartLoadCallback);

}
