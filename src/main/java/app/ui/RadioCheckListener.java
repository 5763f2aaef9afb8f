/*
 * Forwards a radio-group selection to the owner's tabListener as a child index.
 */
package app.ui;

import android.widget.RadioGroup;

final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener
{
    private RadioBannerView owner;
    
    RadioCheckListener(final RadioBannerView owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int n) {
        // The checked button's position among the group's children is used, not the id n.
        final int indexOfChild = radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.getCheckedRadioButtonId()));
        if (this.owner.tabListener != null) {
            // userChanged is set before the callback, and only when a listener exists.
            this.owner.userChanged = true;
            this.owner.tabListener.onTabSelected(indexOfChild);
        }
    }
}
