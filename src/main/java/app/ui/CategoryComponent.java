/*
 * Home component type for category entries; key and name logic come unchanged from HomeComponent.
 */
package app.ui;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class CategoryComponent extends HomeComponent {
    public CategoryComponent(ShopHomeTemplateComponent component) {
        super(component);
    }
}
