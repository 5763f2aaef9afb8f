package app.ui;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

/**
 * The home sections built from layout templates, one factory per section kind. Each section
 * uses the row type whose layout fits it (see HomeModuleAdapter).
 */
public final class LayoutSections {

    private LayoutSections() {
    }

    /** Theme ads ("SpTheme?Ad"): full-width image banners. */
    public static final class ThemeAd extends Delegating {
        public ThemeAd() {
            // Each factory is chosen for its row layout, and its name does not follow the
            // section's name.
            super(new LayoutTemplateFactory.CategoryItemFactory());
        }
    }

    /** Theme products ("SpTheme?Pd"): product pictures with description, three per row. */
    public static final class ThemeProduct extends Delegating {
        public ThemeProduct() {
            super(new LayoutTemplateFactory.SalePageItemFactory());
        }
    }

    /** Hot spot ads ("SpHotSpot?Ad"): ad banners, two per row. */
    public static final class HotSpotAd extends Delegating {
        public HotSpotAd() {
            super(new LayoutTemplateFactory.ActivityItemFactory());
        }
    }

    /** Hot spot texts ("SpHotSpot?Text"): highlighted titles. */
    public static final class HotSpotText extends Delegating {
        public HotSpotText() {
            super(new LayoutTemplateFactory.ImageItemFactory());
        }
    }

    /** "SpBanner": ad images. */
    public static final class Banner extends Delegating {
        public Banner() {
            super(new LayoutTemplateFactory.BannerItemFactory());
        }
    }

    /** "SpImage": plain pictures. */
    public static final class Image extends Delegating {
        public Image() {
            super(new LayoutTemplateFactory.CouponItemFactory());
        }
    }

    /**
     * Subclasses only pick the factory; createItem is final, so each section builds items exactly
     * as its factory does.
     */
    abstract static class Delegating extends LayoutTemplateFactory {
        private final LayoutTemplateFactory factory;

        Delegating(LayoutTemplateFactory factory) {
            this.factory = factory;
        }

        @Override
        public final HomeListItem createItem(ShopHomeTemplateComponent component, LayoutTemplateData layoutData) {
            // Whatever the wrapped factory returns is passed on unchanged, null included.
            return this.factory.createItem(component, layoutData);
        }
    }
}
