/*
 * Negative-button handler for the checkout cart confirm dialog that returns the user to
 * HomeActivity.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class ClearTopClickListener2 implements DialogNegativeListener {

    private ShoppingCartSubscriber2 presenter;

    ClearTopClickListener2(final ShoppingCartSubscriber2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

        Context context = presenter.fragment.getActivity();
        Intent intent = new Intent(context, HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing HomeActivity in the task
        // rather than stacking another HomeActivity on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);

    }

}
