/*
 * Passes a view click on to the owning sale page holder's callback with that holder's promo text,
 * and does nothing when either the callback or the text is null.
 */
package app.ui;

import android.view.View;

final class ForwardClickListener implements View.OnClickListener {
    private SalePageInfoViewHolder owner;
    ForwardClickListener(SalePageInfoViewHolder ref) {
        owner = ref;
    }

    @Override
    public final void onClick(View v) {
        SalePageInfoViewHolder owner = this.owner;
        if (owner.callback != null && owner.promoText != null) {
            owner.callback.onSelected(owner.promoText);
        }
    }
}
