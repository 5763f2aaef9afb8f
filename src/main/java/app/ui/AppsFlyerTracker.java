package app.ui;

import android.app.Application;
import android.content.Context;

import java.util.Map;

/**
 * Install-attribution tracker (the AppsFlyer part of the analytics). It keeps its configuration
 * (developer key, GCM sender) and writes the in-app events and sessions that the app reports to the
 * app log; there is no attribution server in this build. Events before {@link #startTracking} or
 * {@link #init} are dropped.
 */
public class AppsFlyerTracker {

    public static final String LOG_TAG = "AppsFlyer";
    public static final String VERSION = "1.0";

    /** When the app last came to the foreground (ms since the epoch), 0 before that. */
    public static volatile long foregroundTime;

    /**
     * volatile serves the double-checked creation in getInstance.
     */
    private static volatile AppsFlyerTracker instance;

    private Application application;
    private String devKey;
    private String gcmProjectNumber;
    private String senderId;
    private long backgroundTime;

    public static AppsFlyerTracker getInstance() {
        if (instance == null) {
            synchronized (AppsFlyerTracker.class) {
                if (instance == null) {
                    instance = new AppsFlyerTracker();
                }
            }
        }
        return instance;
    }

    /** Starts tracking for the application with the given developer key. */
    public void startTracking(Application application, String devKey) {
        // The key is kept before binding; startTracking then records a "session" at once.
        this.devKey = devKey;
        init(application);
        trackSession(application, null, null);
    }

    /** Binds the tracker to the application (deep-link handling does this before any event). */
    public void init(Application application) {
        // A null application never unbinds one set earlier.
        if (application != null) {
            this.application = application;
        }
    }

    public void setGcmProjectNumber(String gcmProjectNumber) {
        this.gcmProjectNumber = gcmProjectNumber;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    /** Records an in-app event, e.g. "af_purchase" with its values. */
    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        // Binds from the context's application context, so an event that comes with a context is
        // recorded even without an earlier init.
        if (this.application == null && context != null) {
            init((Application) context.getApplicationContext());
        }
        record(eventName, eventValues);
    }

    /** Records the start of a session (the app came to the foreground or was started). */
    public void trackSession(Context context, String eventName, Map<String, Object> eventValues) {
        if (this.application == null && context != null) {
            init((Application) context.getApplicationContext());
        }
        // A null event name is recorded as "session".
        record(eventName != null ? eventName : "session", eventValues);
    }

    /** Notes that the app went to the background. */
    public void callStatsBackground(Context context) {
        this.backgroundTime = System.currentTimeMillis();
        // The difference is the time since the last foreground in ms, e.g. 1500 for 1.5 s.
        AppLog.logDebug("background after " + (this.backgroundTime - foregroundTime) + " ms");
    }

    private void record(String eventName, Map<String, Object> eventValues) {
        // Events before binding are dropped, not queued.
        if (this.application == null) {
            return;
        }
        // Only a debug log line is written; nothing is sent or stored.
        AppLog.logDebug(LOG_TAG + " event " + eventName + " " + eventValues);
    }

}
