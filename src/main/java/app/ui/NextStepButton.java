/*
 * Share item variant that reports a fixed label string and a count of 0, and otherwise behaves as
 * its FacebookShareItem base.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

public final class NextStepButton extends FacebookShareItem {
    public NextStepButton(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final String getLabel() {
        return "下一步";
    }

    @Override
    public final int getCount() {
        return 0;
    }
}
