package app.ui;

import android.content.DialogInterface;

/**
 * Negative button of CheckoutFragment.showConfirmDialog.
 */
interface DialogNegativeListener extends DialogInterface.OnClickListener {
}
