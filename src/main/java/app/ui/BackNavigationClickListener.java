/*
 * Routes a toolbar navigation click to the host activity's back handling, reached through the
 * styler's activity field.
 */
package app.ui;

import android.view.View;

final class BackNavigationClickListener implements View.OnClickListener
{
    private ToolbarStyler styler;

    BackNavigationClickListener(ToolbarStyler styler)
    {
        this.styler = styler;
    }

    @Override
    public final void onClick(View v)
    {
        styler.activity.onBackPressed();
    }
}
