package app.ui;

import android.view.View;

/**
 * Click listener that sends a view click to the activity's back handling, so it behaves like the
 * system back button.
 */
final class BackClickListener4 implements View.OnClickListener
{

    /**
     * <code>ContentHolderActivity</code>
     */
    private ContentHolderActivity activity;

    /**
     * Constructor
     *
     * @param activity activity to go back in
     */
    BackClickListener4(ContentHolderActivity activity)
    {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override public final void onClick(final View v)
    {
        activity.onBackPressed();
    }

}
