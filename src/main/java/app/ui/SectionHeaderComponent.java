package app.ui;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

/**
 * The section component.
 * 
 */
public final class SectionHeaderComponent extends HomeComponent {

    public int backgroundColor;
    public String title;
    public boolean showMore;

    /**
     * The constructor to initial current component.
     *
     * @param component the component in template.
     * @param title the section title.
     * @param color the color of the background.
     * @param showMore if show more link.
     */
    public SectionHeaderComponent(
        ShopHomeTemplateComponent component, String title, int color, boolean showMore) {
        // The background color is stored as a packed ARGB int.
        super(component);

        this.title = title;
        this.showMore = showMore;
        this.backgroundColor = color;
    }

    @Override
    public String getKey() {
        // The prefix keeps the header's key different from the keys of its section's own items,
        // even when they share a component.
        return "SectionHeader_" + this.getComponentName();
    }
}
