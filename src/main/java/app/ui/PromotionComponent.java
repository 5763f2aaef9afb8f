/*
 * Home component type for promotion entries; key and name logic come unchanged from HomeComponent.
 */
package app.ui;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class PromotionComponent extends HomeComponent {
    public PromotionComponent(ShopHomeTemplateComponent component) {
        super(component);
    }
}
