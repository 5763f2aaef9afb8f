package app.ui;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

/**
 * Home template component of a coupon section.
 */
public final class CouponComponent extends HomeComponent {

    /**
     * The coupon section adds no state of its own to HomeComponent; the type alone marks it.
     */
    public CouponComponent(ShopHomeTemplateComponent component) {
        super(component);
    }
}
