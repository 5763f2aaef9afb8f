/*
 * Home component type for banner entries; key and name logic come unchanged from HomeComponent.
 */
package app.ui;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class BannerComponent extends HomeComponent {
    public BannerComponent(ShopHomeTemplateComponent component) {
        super(component);
    }
}
