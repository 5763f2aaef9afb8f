/*
 * Thin HomeComponent subclass that passes a shop home template component to the base constructor.
 */
package app.ui;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class ShopHomeTemplateEntry extends HomeComponent {
	public ShopHomeTemplateEntry(ShopHomeTemplateComponent data) {
		super(data);
	}
}
