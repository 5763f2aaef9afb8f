/*
 * Mutable value holder grouping a display name, a target class name, the argument Bundle for that
 * target and its tracking data; the constructor stores the references as given.
 */
package app.ui;

import android.os.Bundle;

/**
 * 對應sidebar item的跳頁動作
 */
public final class NavigateTarget {

    public String name;

    public String className;

    public Bundle bundle;

    public GaTrackingData ga;

    public NavigateTarget(String name, String className, Bundle bundle, GaTrackingData ga) {

        this.name = name;
        this.className = className;
        this.bundle = bundle;
        this.ga = ga;
    }
}
