/*
 * Forwards a click to the view holder's item listener, passing its detail item. If either one is
 * null, the click does nothing.
 */
package app.ui;

import android.view.View;

final class DelegatingClickListener implements View.OnClickListener {
    private InfoModuleViewHolder target;

    DelegatingClickListener(InfoModuleViewHolder parent) {
        this.target = parent;
    }

    @Override
    public final void onClick(View v) {
        if(this.target.listener != null && this.target.detailItem != null) {
            this.target.listener.onItemClick(this.target.detailItem);
        }
    }
}
