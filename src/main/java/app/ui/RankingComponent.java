package app.ui;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

/**
 * This is usually used to represent a ranking component in app.
 */
public final class RankingComponent extends HomeComponent {

    /**
     * Carries the template component for one ranking entry.
     */
    public RankingComponent(ShopHomeTemplateComponent component) {
        super(component);
    }
    
}
