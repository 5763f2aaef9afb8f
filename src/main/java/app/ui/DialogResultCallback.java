/*
 * Ignores the item and index and, if the host fragment has an activityListener, asks it to select
 * the second screen.
 */
package app.ui;

final class DialogResultCallback implements OnItemActionListener {
    private SalePageInfoFragment host;

    DialogResultCallback(SalePageInfoFragment salePageInfoFragment) {
        host = salePageInfoFragment;
    }

    @Override
    public final void onItemAction(Object item, int index) {
        if (host.activityListener != null) {
            host.activityListener.selectSecondScreen();
        }
    }
}
