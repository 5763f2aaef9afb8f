/*
 * On a dialog button press, starts HomeActivity from the fragment's activity with flag 67108864,
 * FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing HomeActivity in the task are closed.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class ReturnToMainAltListener implements DialogInterface.OnClickListener {
    private ShoppingCartFragment fragment;

    ReturnToMainAltListener(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        Context context = this.fragment.getActivity();
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(67108864);
        context.startActivity(intent);
    }
}
