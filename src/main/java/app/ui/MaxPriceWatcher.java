/*
 * Copies the maximum-price field's text into registerHelper.name on every change, including the
 * setText calls made by setupView and by the clear handler.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class MaxPriceWatcher implements TextWatcher {
    private SearchFilterPanel owner;

    MaxPriceWatcher(SearchFilterPanel owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // owner.registerHelper is looked up on each change, so a state swapped in later by
        // setSearchFilterRegisterHelper receives the text.
        owner.registerHelper.name = String.valueOf(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
