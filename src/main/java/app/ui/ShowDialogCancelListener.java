/*
 * When the dialog is cancelled, the fragment's loading state is hidden and the swiped rows between
 * the stored positions are redrawn, so the rows return to view.
 */
package app.ui;

import android.content.DialogInterface;

public final class ShowDialogCancelListener implements DialogInterface.OnCancelListener {
    private ShoppingCartFragment fragment;
    private int startPosition;
    private int endPosition;

    ShowDialogCancelListener(ShoppingCartFragment fragment, int startPosition, int endPosition) {
        this.fragment = fragment;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        fragment.hideLoading();
        fragment.refreshSwipedItem(startPosition, endPosition);
    }
}
