/*
 * Keeps registerHelper.suggestionList in step with the shipping checkboxes: checking a box adds
 * its tag, the TypeDef set by createCheckBox, and unchecking removes one occurrence of it if
 * present.
 */
package app.ui;

import android.widget.CompoundButton;

final class ShippingCheckListener implements CompoundButton.OnCheckedChangeListener {
    private SearchFilterPanel owner;

    ShippingCheckListener(SearchFilterPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every box given this listener needs a tag; otherwise getTag() returns null and toString
        // throws.
        String tag = buttonView.getTag().toString();
        if (isChecked) {
            owner.registerHelper.suggestionList.add(tag);
        } else {
            SearchState helper = owner.registerHelper;
            if (helper.suggestionList.contains(tag)) {
                helper.suggestionList.remove(tag);
            }
        }
    }
}
