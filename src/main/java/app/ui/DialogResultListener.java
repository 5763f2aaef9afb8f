/*
 * Treats the acted-on item as FlagParams and asks SalePageInfoFragment to show its info dialog
 * only when that flag is enabled.
 */
package app.ui;

final class DialogResultListener implements OnItemActionListener {
    private SalePageInfoFragment presenter;

    DialogResultListener(SalePageInfoFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onItemAction(Object item, int action) {
        // The action code is ignored, and an item of any other type fails this cast.
        FlagParams dialogFlagParams = (FlagParams) item;
        if (dialogFlagParams.enabled) {

            SalePageInfoFragment.showInfoDialog(this.presenter);
        }
    }
}
