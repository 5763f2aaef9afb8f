package app.ui;

import android.content.Context;

/**
 * Third button of the phone verification screen after an app login: the next-step look, labelled
 * to go on shopping.
 */
public final class ChecksumModeB extends NextStepItem {

    public ChecksumModeB(Context context) {
        super(context);
    }

    @Override
    public String getLabel() {
        // Read on each call, so the label follows the current locale.
        return this.context.getString(R.string.lets_shopping_str);
    }
}
