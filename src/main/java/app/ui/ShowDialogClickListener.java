/*
 * A button press in the dialog has the same effect as cancelling: loading is hidden and the swiped
 * rows between the stored positions are refreshed.
 */
package app.ui;

import android.content.DialogInterface;

public final class ShowDialogClickListener implements DialogInterface.OnClickListener {
    private ShoppingCartFragment fragment;
    private int startPosition;
    private int endPosition;

    ShowDialogClickListener(ShoppingCartFragment fragment, int startPosition, int endPosition) {
        this.fragment = fragment;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.hideLoading();
        fragment.refreshSwipedItem(startPosition, endPosition);
    }
}
