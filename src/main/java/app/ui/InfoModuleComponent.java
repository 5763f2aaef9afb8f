/*
 * Home component for info-module rows; addBlogSection creates one per blog entry, inheriting key
 * and name handling.
 */
package app.ui;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

/**
 * Represents an info module entry.
 */
public final class InfoModuleComponent extends HomeComponent {
    
    public InfoModuleComponent(ShopHomeTemplateComponent component) {
        super(component);
    }
    
}
