package app.ui;

/**
 * Process-wide holder of the theme colours. Views fetch it before colouring themselves; the
 * colours in use are the fixed shop colours passed straight to TintHelper, so it holds no state.
 */
public final class ThemeColorHelper {

    /**
     * volatile for the double-checked creation below. The helper holds no state, so one instance
     * serves every thread.
     */
    private static volatile ThemeColorHelper instance;

    private ThemeColorHelper() {
    }

    public static ThemeColorHelper getInstance() {
        if (instance == null) {
            synchronized (ThemeColorHelper.class) {
                if (instance == null) {
                    instance = new ThemeColorHelper();
                }
            }
        }
        return instance;
    }
}
