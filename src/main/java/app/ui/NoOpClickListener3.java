/*
 * Click listener whose onClick ignores the click; it keeps a MainActivity reference.
 */
package app.ui;

import android.view.View;

final class NoOpClickListener3 implements View.OnClickListener
{
    private MainActivity activity;

    NoOpClickListener3(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) { }
}
