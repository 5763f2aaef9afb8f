package app.ui;

/**
 * Callbacks for a sale page load, one at its start and one at its end.
 */
public abstract interface SalePageListener
{
    public abstract void onLoadStart();

    public abstract void onLoadEnd();
}
