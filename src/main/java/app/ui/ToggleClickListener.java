/*
 * Handles clicks on checkbox rows. It flips the bound item's enabled flag and the checkbox
 * together, then calls the holder's BaseHolder.onClick so that the item's action already sees the
 * new value.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;

final class ToggleClickListener implements View.OnClickListener {

    private NotifyAdapter.CheckboxHolder holder;
    private NotifyAdapter adapter;

    ToggleClickListener(NotifyAdapter.CheckboxHolder holder, NotifyAdapter notifyAdapter) {
        this.holder = holder;
        this.adapter = notifyAdapter;
    }

    @Override
    public final void onClick(View view) {

        CheckBox checkBox = holder.checkBox;

        boolean boo = checkBox.isChecked();

        // The item is looked up by the holder's current adapter position in the shared list.
        ListItem4 item = adapter.items.get(holder.getAdapterPosition());
        item.setEnabled(!boo);

        checkBox.setChecked(!boo);

        holder.onClick(view);
    }
}
