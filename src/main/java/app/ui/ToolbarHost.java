package app.ui;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

/**
 * The interface that defines the methods to update the toolbar view, implemented by the activity
 */
public interface ToolbarHost {

    /**
     * Method to be overriden by subclasses, setting the toolbar color
     */
    void setToolbarColor(@ColorInt final int color);

    /**
     * Method to be overriden by subclasses, setting the toolbar color with a certain alpha
     */
    void setToolbarColorWithAlpha(final int alpha, @ColorInt final int color);

    /**
     * Method to be overriden by subclasses, setting the toolbar background image
     */
    void setToolbarBackground(@DrawableRes final int resource);

    /**
     * Put toolbar to a certain level
     */
    void setToolbarLevel(final NavigationLevel level);

    /**
     * Gets toolbar view height
     */
    int getToolbarHeight();

    /**
     * Sets the current scroll offset, the toolbar transition is calculated from it
     */
    void setScrollProgress(float scrollY);
}
