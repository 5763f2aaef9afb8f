package app.ui;

/**
 * Marks a click on a share-dialog entry; the share dialog creates one per click and the entry's
 * own action does the tracking, so it holds no state.
 */
final class ClickEventTracker {

    /**
     * No fields, so creating one per click shares no state between clicks.
     */
    ClickEventTracker() {
    }
}
