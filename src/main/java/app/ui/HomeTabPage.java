package app.ui;

/**
 * Marks a fragment that is shown as a page of the shop home tabs.
 */
public interface HomeTabPage {
}
