package app.ui;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

/**
 * Home template component of a brand section.
 */
public final class BrandComponent extends HomeComponent {

    /**
     * Adds nothing to HomeComponent; the subclass only marks the template as a brand section.
     */
    public BrandComponent(ShopHomeTemplateComponent component) {
        super(component);
    }
}
