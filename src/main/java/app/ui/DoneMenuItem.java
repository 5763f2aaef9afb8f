/*
 * Menu item built on NextStepItem that supplies a check-mark icon and the fixed title "完成".
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

public final class DoneMenuItem extends NextStepItem
{
    public DoneMenuItem(FragmentActivity fragmentActivity)
    {
        super(fragmentActivity);
    }

    public final int getIconResId()
    {
        return R.drawable.check_mark;
    }

    public final String getTitle()
    {
        return "完成";
    }
}
