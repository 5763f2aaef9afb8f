package app.ui;

import android.content.Context;

/**
 * Process-wide holder of the login session hooks. Login state itself is the stored auth cookie.
 */
public final class SessionManager {

    /**
     * volatile so that the double-checked creation in getInstance hands other threads a fully
     * built instance.
     */
    public static volatile SessionManager instance;

    /** Session hooks a host may install; callers skip them when null. */
    public Session session;

    private Context context;

    public interface Session {
        void refreshSession();

        void clearSession();

        void loadSession();
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    public static SessionManager getInstance(Context context) {
        SessionManager manager = getInstance();
        if (manager.context == null && context != null) {
            // Only the application context is kept, so the process-wide instance never holds an
            // activity. The first non-null context wins.
            manager.context = context.getApplicationContext();
        }
        return manager;
    }

    public final Session getSession() {
        return session;
    }

    /**
     * True while an auth cookie is stored.
     */
    public final boolean isLogin() {
        // Falls back to the application instance, so isLogin works before any context was given.
        Context ctx = context != null ? context : ShopApplication.getInstance();
        return LoginSessionManager.getInstance(ctx).memberData.preferences
                .getString("com.torlanix.cookie.auth", null) != null;
    }
}
