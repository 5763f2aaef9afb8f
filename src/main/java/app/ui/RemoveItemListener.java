package app.ui;

import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Handles the answer to removing one cart item (a ReturnCode as JSON text). On success the cart
 * and its badge count are loaded again; otherwise the server message is shown and the row is
 * drawn again, in case it was swiped away.
 */
final class RemoveItemListener implements StringResultCallback {
    private ShoppingCartFragment fragment;
    private SalePageItemContract item;
    private int position;

    RemoveItemListener(ShoppingCartFragment fragment, SalePageItemContract item, int position) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onResult(String result) {
        ReturnCode returnCode = null;
        try {
            returnCode = GsonHolder.gson.fromJson(result, ReturnCode.class);
        } catch (JsonSyntaxException e) {
            // handled as a failure below
        }
        // This runs after parsing. A fragment with no activity has left the screen, so neither the
        // cart nor the row is touched.
        if (this.fragment.getActivity() == null) {
            return;
        }
        // Only API0001 counts as success. Unparseable JSON, a null answer or any other code takes
        // the failure path.
        if (returnCode != null && ApiCode.API0001.name().equals(returnCode.ReturnCode)) {
            this.fragment.reloadCart();
            this.fragment.loadCart();
            return;
        }
        this.fragment.loadingView.setVisibility(View.GONE);
        if (returnCode != null && returnCode.Message != null) {
            Toast.makeText(this.fragment.getContext(), returnCode.Message, Toast.LENGTH_SHORT).show();
        }
        // A negative position means there is no row to redraw. Otherwise the row is redrawn, which
        // brings back a row that was swiped away.
        if (this.position >= 0) {
            this.fragment.adapter.notifyItemChanged(this.position);
        }
    }
}
