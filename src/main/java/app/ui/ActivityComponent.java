/*
 * Home component type for activity entries; key and name logic come unchanged from HomeComponent.
 */
package app.ui;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class ActivityComponent extends HomeComponent {
    public ActivityComponent(ShopHomeTemplateComponent component) {
        super(component);
    }
}
