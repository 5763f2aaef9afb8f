package app.ui;

/**
 * Menu model for screens that add no menu actions of their own: showing and updating do nothing.
 */
public final class DefaultMenuHandler implements ViewStateListener {

    @Override
    public final void onShow() {
    }

    /**
     * Both callbacks are no-ops whatever the flags.
     */
    @Override
    public final void onUpdate(boolean flag, boolean secondFlag) {
    }
}
