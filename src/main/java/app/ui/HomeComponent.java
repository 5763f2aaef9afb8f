package app.ui;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

/**
 * This class represents the structural component in the APP.
 *
 */
public abstract class HomeComponent {

    private ShopHomeTemplateComponent component;

    /**
     * Constructor of HomeComponent.
     * 
     * @param component an instance of the components in templates.
     */
    public HomeComponent(ShopHomeTemplateComponent component) {
        this.component = component;
    }

    /**
     * Returns the ad code as the key, or the component name when the ad code is blank.
     */
    public String getKey() {
        // Uses AdCode when it is not blank, otherwise the component name. So two components with
        // the same blank AdCode are told apart by name.
        return !StringHelper.isBlank(this.component.AdCode)
                ? this.component.AdCode
                : this.component.ComponentName;
    }

    /**
     * Return the name of the component.
     */
    public final String getComponentName() {
        return this.component.ComponentName;
    }

}
