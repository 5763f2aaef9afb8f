package com.torlanix.event;

import android.os.Bundle;

/**
 * Posted after login with the arguments of the screen that asked for it, so that screen can go on
 * with what it started.
 */
public class LoginStickyEvent {
    private final Bundle params;

    public LoginStickyEvent(Bundle params) {
        this.params = params;
    }

    /**
     * Returns the Bundle the event was built with, so a change made through it is seen by every
     * other holder of this event.
     */
    public Bundle getParams() {
        return params;
    }
}
