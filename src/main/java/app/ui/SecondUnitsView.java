/*
 * Second units digit of CountDownView, ticked by TickHandler; when its count ends, it ticks the
 * second tens digit.
 */
package app.ui;

import android.content.Context;

final class SecondUnitsView extends FlipImageHolder {
    private CountDownView owner;

    SecondUnitsView(CountDownView owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final void onCountdownEnd() {
        owner.secondTens.tick();
    }
}
