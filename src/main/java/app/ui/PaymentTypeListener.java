package app.ui;

/**
 * Tapping the payment type row of a sale page opens the payment and shipping info dialog.
 */
final class PaymentTypeListener implements OnItemActionListener {
    private SalePageInfoFragment owner;

    PaymentTypeListener(SalePageInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemAction(Object item, int position) {
        // The item and position are ignored; any tap on the row opens the same dialog.
        SalePageInfoFragment.showInfoDialog(this.owner);
    }
}
