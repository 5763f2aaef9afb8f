/*
 * Minute units digit of CountDownView; when its count ends, it ticks the minute tens digit through
 * the owner.
 */
package app.ui;

import android.content.Context;

final class MinuteUnitsView extends FlipImageHolder {
    private CountDownView owner;

    MinuteUnitsView(CountDownView owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final void onCountdownEnd() {
        owner.minuteTens.tick();
    }
}
