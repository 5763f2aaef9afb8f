/*
 * Passes row events from a payment-type item view to the owning PaymentTypeView's listener: a
 * selection sends the position, and a bank-list click sends the option.
 */
package app.ui;

final class PayTypeListenerAdapter implements PayTypeItemView.SelectionListener {
    private PaymentTypeView owner;

    PayTypeListenerAdapter(PaymentTypeView owner) {
        this.owner = owner;
    }

    @Override public final void onSelected(int position, PayTypeOption option) {
        if (this.owner.listener != null) {
            this.owner.listener.onPayTypeIndexClick(position);
        }

    }

    @Override public final void onBankListClick(int position, PayTypeOption option) {
        this.owner.listener.onPayTypeClick(option);
    }
}
