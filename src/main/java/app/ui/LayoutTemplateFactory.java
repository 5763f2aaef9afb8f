/*
 * Turns a shop home template component and its layout data into a HomeListItem. Each nested
 * factory wraps the component in one component class and pairs it with one item class. All six
 * build the same LayoutItem node from itemHeight, an empty string and the layout data. Callers
 * pick a factory and call createItem once per component.
 */
package app.ui;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

public abstract class LayoutTemplateFactory {
    /**
     * Passed as the height of every LayoutItem these factories build; each factory instance has
     * its own copy, which subclasses could change.
     */
    protected int itemHeight = 630;

    public LayoutTemplateFactory() {
    }

    /**
     * Each call builds a new component wrapper, node and item; nothing is cached between calls.
     */
    public abstract HomeListItem createItem(ShopHomeTemplateComponent component, LayoutTemplateData layoutData);

    public static final class BannerItemFactory extends LayoutTemplateFactory {
        public BannerItemFactory() {
        }

        public final HomeListItem createItem(ShopHomeTemplateComponent component, LayoutTemplateData layoutData) {
            // Every node is built from itemHeight, an empty string and the raw layout data, so
            // items differ only in their component and item class.
            LayoutItem node = new LayoutItem<LayoutTemplateData>(itemHeight, "", layoutData);
            BannerComponent data = new BannerComponent(component);
            return new BannerItem(node, data);
        }
    }

    public static final class CategoryItemFactory extends LayoutTemplateFactory {
        public CategoryItemFactory() {
        }

        public final HomeListItem createItem(ShopHomeTemplateComponent component, LayoutTemplateData layoutData) {
            LayoutItem node = new LayoutItem<LayoutTemplateData>(itemHeight, "", layoutData);
            CategoryComponent data = new CategoryComponent(component);
            return new CategoryItem(node, data);
        }
    }

    public static final class ImageItemFactory extends LayoutTemplateFactory {
        public ImageItemFactory() {
        }

        public final HomeListItem createItem(ShopHomeTemplateComponent component, LayoutTemplateData layoutData) {
            LayoutItem node = new LayoutItem<LayoutTemplateData>(itemHeight, "", layoutData);
            ImageComponent data = new ImageComponent(component);
            return new ImageItem(node, data);
        }
    }

    public static final class ActivityItemFactory extends LayoutTemplateFactory {
        public ActivityItemFactory() {
        }

        public final HomeListItem createItem(ShopHomeTemplateComponent component, LayoutTemplateData layoutData) {
            LayoutItem node = new LayoutItem<LayoutTemplateData>(itemHeight, "" ,layoutData);
            ActivityComponent data = new ActivityComponent(component);
            return new ActivityItem(node, data);
        }
    }

    public static final class SalePageItemFactory extends LayoutTemplateFactory {
        public SalePageItemFactory() {
        }

        public final HomeListItem createItem(ShopHomeTemplateComponent component, LayoutTemplateData layoutData) {
            // Despite its name, this factory makes a PicturedSalePageItem, view type 1006, not a
            // SalePageItem, which is type 1011.
            LayoutItem node = new LayoutItem<LayoutTemplateData>(itemHeight, "" ,layoutData);
            PicturedSalePageComponent data = new PicturedSalePageComponent(component);
            return new PicturedSalePageItem(node, data);
        }
    }

    public static final class CouponItemFactory extends LayoutTemplateFactory {
        public CouponItemFactory() {
        }

        public final HomeListItem createItem(ShopHomeTemplateComponent component, LayoutTemplateData layoutData) {
            // The same node recipe as the other factories, paired with a coupon component for view
            // type 1005.
            LayoutItem node = new LayoutItem<LayoutTemplateData>(itemHeight, "", layoutData);
            CouponComponent data = new CouponComponent(component);
            return new CouponItem(node, data);
        }
    }
}
