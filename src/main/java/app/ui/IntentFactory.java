/*
 * Base for objects that keep a payload and build an Intent from it in createIntent.
 */
package app.ui;

import android.content.Intent;

abstract class IntentFactory {

    protected Object payload;

    public IntentFactory(Object payload) {
        this.payload = payload;
    }

    public abstract Intent createIntent();
}
