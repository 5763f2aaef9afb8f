package app.ui;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

/**
 * Home template component of a sale page shown with the picture from its layout data.
 */
public final class PicturedSalePageComponent extends HomeComponent {

    /**
     * Adds no state; the base component holds the template data.
     */
    public PicturedSalePageComponent(ShopHomeTemplateComponent component) {
        super(component);
    }
}
