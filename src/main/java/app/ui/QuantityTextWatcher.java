/*
 * On every text change, parses the QuantityView's text as an int and refreshes its plus/minus
 * button states. Empty or non-numeric text makes parseInt throw NumberFormatException.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class QuantityTextWatcher implements TextWatcher {

    private QuantityView quantityView;

    QuantityTextWatcher(QuantityView quantityView){
        this.quantityView = quantityView;
    }
    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the view's text rather than s; both hold the new text at this point.
        int value = Integer.parseInt(quantityView.qtyText.getText().toString());
        quantityView.updateButtonStates(value);
    }
}
