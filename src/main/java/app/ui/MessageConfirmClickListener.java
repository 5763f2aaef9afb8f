package app.ui;

import android.content.DialogInterface;
import android.view.View;

/**
 * Closes the cart's server-message dialog and stops the loading overlay, leaving the cart as
 * shown.
 */
final class MessageConfirmClickListener implements DialogInterface.OnClickListener {
    private ShoppingCartFragment fragment;

    MessageConfirmClickListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissed first so the dialog closes even when there is no loading view.
        dialog.dismiss();
        // The cart stays as shown; only the loading overlay is hidden.
        if (this.fragment.loadingView != null) {
            this.fragment.loadingView.setVisibility(View.GONE);
        }
    }
}
