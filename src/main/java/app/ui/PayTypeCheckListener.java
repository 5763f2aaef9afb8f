/*
 * Keeps registerHelper.historyList in step with the payment checkboxes: checking a box adds its
 * tag, the TypeDef set by createCheckBox, and unchecking removes one occurrence of that tag if it
 * is present.
 */
package app.ui;

import android.widget.CompoundButton;

final class PayTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
    private SearchFilterPanel owner;

    PayTypeCheckListener(SearchFilterPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every box given this listener needs a tag; otherwise getTag() returns null and toString
        // throws.
        String tag = buttonView.getTag().toString();
        if (isChecked) {
            owner.registerHelper.historyList.add(tag);
        } else {
            SearchState helper = owner.registerHelper;
            if (helper.historyList.contains(tag)) {
                helper.historyList.remove(tag);
            }
        }
    }
}
