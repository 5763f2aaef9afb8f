/*
 * List item that reports the large next-step icon as its level, the fixed label "下一步" and a count
 * of zero, whatever the context.
 */
package app.ui;

import android.content.Context;

public class NextStepItem implements LabeledItem2 {

    public Context context;

    public NextStepItem() {
    }

    public NextStepItem(Context context) {
        this.context = context;
    }

    @Override
    public int getLevel() {
        return R.drawable.btn_icon_next_rl_large;
    }

    @Override
    public String getLabel() {
        return "下一步";
    }

    @Override
    public int getCount() {
        return 0;
    }
}
