package app.ui;

import android.content.DialogInterface;

/**
 * Positive button of CheckoutFragment.showConfirmDialog.
 */
interface DialogPositiveListener extends DialogInterface.OnClickListener {
}
