/*
 * Forwards a click on a payment row to that row's SelectionListener with the row's position at
 * click time and the bound option; with no listener set, the click is dropped.
 */
package app.ui;

import android.view.View;

final class PayTypeClickListener implements View.OnClickListener {
    private PayTypeItemView view;
    private PayTypeOption payType;

    PayTypeClickListener(PayTypeItemView payTypeItemView, PayTypeOption payTypeOption) {
        this.view = payTypeItemView;
        this.payType = payTypeOption;
    }

    @Override
    public final void onClick(View view) {
        if (this.view.listener != null) {
            this.view.listener.onSelected(this.view.position, this.payType);
        }
    }
}
