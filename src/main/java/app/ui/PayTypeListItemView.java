/*
 * Payment-type row view built with a context and tied to the PaymentTypeView that creates it.
 */
package app.ui;

import android.content.Context;

final class PayTypeListItemView extends PayTypeItemView2 {
    private PaymentTypeView owner;

    PayTypeListItemView(PaymentTypeView owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override public final void setupData(int position, PayTypeOption option) {
    }
}
