/*
 * Dialog button listener that keeps a HomeActivity reference and takes no action when a button is
 * clicked.
 */
package app.ui;

import android.content.DialogInterface;

final class OwnerlessClickListener implements DialogInterface.OnClickListener {

    private HomeActivity owner;

    OwnerlessClickListener(HomeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
