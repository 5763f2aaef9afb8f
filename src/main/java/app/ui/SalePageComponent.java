package app.ui;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

/**
 * Represents a recommended sale page entry.
 */
public final class SalePageComponent extends HomeComponent {
    
    /**
     * Carries the template component for one recommended sale page.
     */
    public SalePageComponent(ShopHomeTemplateComponent component) {
        super(component);
    }

}
