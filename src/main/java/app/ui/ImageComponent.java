package app.ui;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class ImageComponent extends HomeComponent {
    /**
     * Carries the template component for an image row.
     */
    public ImageComponent(ShopHomeTemplateComponent component) {
        // Adds nothing to HomeComponent; the class itself marks the row as an image row.
        super(component);
    }
}
