/*
 * LabeledItem2 entry with fixed values: the label is "Facebook", and getLevel and getCount return
 * drawable resource ids. An optional Context is kept in a public field.
 */
package app.ui;

import android.content.Context;

public class FacebookShareItem implements LabeledItem2 {

    @Override
    public String getLabel() {
        return "Facebook";
    }

    @Override
    public int getLevel() {
        return R.drawable.ic_facebook;
    }

    @Override
    public int getCount() {
        return R.drawable.facebook_share_item_drawable;
    }

    public Context context;

    public FacebookShareItem() {}

    public FacebookShareItem(Context context) {
        this.context = context;
    }
}
