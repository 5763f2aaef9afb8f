package app.ui;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class LayoutTemplateComponent extends HomeComponent {
    /**
     * Carries the template component for a layout template row.
     */
    public LayoutTemplateComponent(ShopHomeTemplateComponent component) {
        super(component);
    }
}
