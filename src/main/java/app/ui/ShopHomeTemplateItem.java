/*
 * Thin HomeComponent subclass that passes a shop home template component to the base constructor.
 */
package app.ui;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class ShopHomeTemplateItem extends HomeComponent {
	public ShopHomeTemplateItem(ShopHomeTemplateComponent data) {
		super(data);
	}
}
