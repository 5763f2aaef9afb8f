/*
 * Second tens digit of CountDownView; when its count ends, it ticks the minute units digit through
 * the owner.
 */
package app.ui;

import android.content.Context;

final class SecondTensView extends FlipImageHolder {
    private CountDownView owner;

    SecondTensView(CountDownView owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final void onCountdownEnd() {
        owner.minuteUnits.tick();
    }
}
