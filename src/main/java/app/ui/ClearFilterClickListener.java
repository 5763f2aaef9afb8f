/*
 * Clears the panel's pending choices by clearing registerHelper, emptying both price fields and
 * unchecking every checkbox. Those widget changes also fire the price watchers and check
 * listeners, which write empty prices into registerHelper and drop tags from it.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;

final class ClearFilterClickListener implements View.OnClickListener {
    private SearchFilterPanel owner;

    ClearFilterClickListener(SearchFilterPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.registerHelper.clear();
        owner.minPriceInput.setText("");
        owner.maxPriceInput.setText("");
        for (int i = 0; i < owner.paymentContainer.getChildCount(); i++) {
            ((CheckBox) owner.paymentContainer.getChildAt(i)).setChecked(false);
        }
        for (int i = 0; i < owner.shippingContainer.getChildCount(); i++) {
            ((CheckBox) owner.shippingContainer.getChildAt(i)).setChecked(false);
        }
    }
}
