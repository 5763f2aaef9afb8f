/*
 * Home component type for the shop introduction entry; key and name logic come unchanged from
 * HomeComponent.
 */
package app.ui;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class ShopIntroduceComponent extends HomeComponent {
    public ShopIntroduceComponent(ShopHomeTemplateComponent component) {
        super(component);
    }
}
