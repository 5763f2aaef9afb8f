/*
 * Adjusts MainActivity's toolbar and options menu for the states reported through ActionListener.
 * Opening hides the close item and swaps in a tinted left-arrow navigation icon, dismissing sets
 * the logo for the staging or normal build, resetting rebuilds the toolbar with another tinted
 * icon and no title, and closing turns off home and up and sends navigation clicks to back
 * handling.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;

public final class ToolbarStyler implements ActionListener
{
    final MainActivity activity;

    ToolbarStyler(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onOpen()
    {
        // optionsMenu must already exist, since its closeItem is used directly.
        this.activity.optionsMenu.closeItem.setVisible(false);

        Drawable drawable = this.activity.getResources().getDrawable(R.drawable.ic_arw_left);
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        Drawable tinted = TintHelper.tintDrawable(drawable, -1, -1);
        this.activity.toolbar.setNavigationIcon(tinted);
    }

    @Override
    public final void onSelect()
    {
        this.activity.optionsMenu.closeItem.setVisible(false);
    }

    @Override
    public final void onDismiss()
    {
        if(Constants.isStaging)
        {
            this.activity.toolbar.setLogo(this.activity.getResources().getDrawable(R.drawable.app_logo_staging));
        }
        else
        {
            this.activity.toolbar.setLogo(this.activity.getResources().getDrawable(R.drawable.app_logo));
        }
    }

    @Override
    public final void onReset()
    {
        this.activity.setupToolbar(this.activity.toolbar);

        Drawable drawable = this.activity.getResources().getDrawable(R.drawable.checkout_activity_drawable);
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        Drawable tinted = TintHelper.tintDrawable(drawable, -1, -1);
        this.activity.toolbar.setNavigationIcon(tinted);

        this.activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public final void onClose()
    {
        ActionBar ab = this.activity.getSupportActionBar();

        ab.setHomeButtonEnabled(false);
        ab.setDisplayHomeAsUpEnabled(false);
        ab.setDisplayShowTitleEnabled(false);

        // A new BackNavigationClickListener is made on each close; it calls the activity's
        // onBackPressed.
        this.activity.toolbar.setNavigationOnClickListener(new BackNavigationClickListener(this));
    }
}
