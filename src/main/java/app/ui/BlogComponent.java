/*
 * Home component type for blog entries; key and name logic come unchanged from HomeComponent.
 */
package app.ui;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class BlogComponent extends HomeComponent {
    public BlogComponent(ShopHomeTemplateComponent component) {
        super(component);
    }
}
