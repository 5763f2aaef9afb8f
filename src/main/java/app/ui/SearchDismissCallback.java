/*
 * Runs after the order filter finishes dismissing and then toggles the host fragment's filter
 * panel, completing the tap that ButtonClickListener2 handled.
 */
package app.ui;

final class SearchDismissCallback implements SearchDropdownLayout.DismissCallback {
    private ButtonClickListener2 clickListener;

    SearchDismissCallback(ButtonClickListener2 buttonClickListener2) {
        this.clickListener = buttonClickListener2;
    }

    @Override
    public final void onComplete() {
        this.clickListener.host.filterPanel.toggle(null);
    }
}
