/*
 * Leftmost countdown digit; its end-of-count hook is empty, since no digit lies to its left to
 * carry into.
 */
package app.ui;

import android.content.Context;

final class MinuteTensView extends FlipImageHolder {
    private CountDownView owner;

    MinuteTensView(CountDownView owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final void onCountdownEnd() {
    }
}
