/*
 * Mutable holder that lets a ShopHomeTemplate be passed and replaced by reference.
 */
package app.ui;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplate;

public final class ShopHomeTemplateHolder {
	public ShopHomeTemplate template;

}
