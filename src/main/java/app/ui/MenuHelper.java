package app.ui;

/**
 * Process-wide access to the options menu of the screen in front, so a page can reset or
 * refresh the host's menu. menuController is null while no host has registered one.
 */
public final class MenuHelper {

    /**
     * The menu operations a host screen offers.
     */
    public interface MenuController {
        /** Removes the page-specific items. */
        void clearMenu();

        /** Shows the items for the current page. */
        void updateMenuItem();

        /** Puts the items back to the host's defaults. */
        void resetMenuItem();
    }

    /**
     * volatile makes the double-checked creation below publish a fully built instance to every
     * thread.
     */
    private static volatile MenuHelper instance;

    /**
     * Unsynchronised and public; any caller may replace or clear it, so check for null before each
     * use.
     */
    public MenuController menuController;

    private MenuHelper() {
    }

    public static MenuHelper getInstance() {
        if (instance == null) {
            synchronized (MenuHelper.class) {
                if (instance == null) {
                    instance = new MenuHelper();
                }
            }
        }
        return instance;
    }
}
