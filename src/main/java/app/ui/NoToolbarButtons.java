package app.ui;

import android.widget.ImageButton;

/**
 * Toolbar buttons of a sale page opened from the cart, which shows no buttons: there is nothing
 * to show, hide or color.
 */
final class NoToolbarButtons implements ToolbarButtons {

    @Override
    public final ImageButton getPrimaryButton() {
        // Both getters return null, so callers must check before using a button.
        return null;
    }

    /**
     * Alpha changes are ignored because there is no button to fade.
     */
    @Override
    public final void setPrimaryButtonAlpha(float alpha) {
    }

    @Override
    public final ImageButton getSecondaryButton() {
        return null;
    }

    @Override
    public final void setSecondaryButtonAlpha(float alpha) {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onUpdate(boolean flag, boolean secondFlag) {
    }

    public final void refresh() {
    }
}
