/*
 * Holds a list row that shows nothing item-specific: bindItem leaves the view as it was inflated.
 */
package app.ui;

import android.view.View;

public final class EmptyViewHolder4 extends SectionedAdapter.ItemViewHolder<ListItem5> {

    public EmptyViewHolder4(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindItem(ListItem5 listItem5) {

    }
}
