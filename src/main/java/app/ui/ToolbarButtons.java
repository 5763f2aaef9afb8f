/*
 * Exposes the primary and secondary toolbar image buttons, either of which may be absent, and a
 * setter for each button's alpha.
 */
package app.ui;

import android.support.annotation.Nullable;
import android.widget.ImageButton;

public interface ToolbarButtons extends ViewStateListener
{
    @Nullable
    ImageButton getPrimaryButton();

    void setPrimaryButtonAlpha(final float alpha);

    @Nullable
    ImageButton getSecondaryButton();

    void setSecondaryButtonAlpha(final float alpha);
}
