package app.ui;

/**
 * Callbacks from the sale page screens to their activity: switching between the two screens,
 * scrolling the first screen to its top, and toolbar updates while the first screen scrolls.
 */
public abstract interface SalePageListener
{
    public abstract void selectFirstScreen();

    public abstract void selectSecondScreen();

    public abstract void scrollToTop();

    public abstract void onToolbarScrolled(int scroll);
}
