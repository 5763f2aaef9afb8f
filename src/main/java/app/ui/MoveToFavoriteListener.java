package app.ui;

import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Handles the answer to moving a cart item to the favourites (the cart-removal reply as JSON
 * text). On success the cart and its badge count are loaded again and the move is confirmed;
 * otherwise the server message is shown and the row is drawn again.
 */
final class MoveToFavoriteListener implements StringResultCallback {
    private ShoppingCartFragment fragment;
    private SalePageItemContract item;
    private int position;

    MoveToFavoriteListener(ShoppingCartFragment fragment, SalePageItemContract item, int position) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onResult(String result) {
        ReturnCode returnCode = null;
        // A reply that is not valid JSON leaves returnCode null, so it falls through to the
        // failure branch below.
        try {
            returnCode = GsonHolder.gson.fromJson(result, ReturnCode.class);
        } catch (JsonSyntaxException e) {
            // handled as a failure below
        }
        // This is checked after parsing: once the fragment is detached there is no context for a
        // toast and no views to update, so the reply is dropped.
        if (this.fragment.getActivity() == null) {
            return;
        }
        if (returnCode != null && ApiCode.API0001.name().equals(returnCode.ReturnCode)) {
            Toast.makeText(this.fragment.getContext(), "\u5df2\u79fb\u81f3\u6536\u85cf", Toast.LENGTH_SHORT).show();
            // reloadCart runs before loadCart. Only this success path skips hiding loadingView and
            // redrawing the row.
            this.fragment.reloadCart();
            this.fragment.loadCart();
            return;
        }
        this.fragment.loadingView.setVisibility(View.GONE);
        if (returnCode != null && returnCode.Message != null) {
            Toast.makeText(this.fragment.getContext(), returnCode.Message, Toast.LENGTH_SHORT).show();
        }
        // A negative position means there is no row to redraw.
        if (this.position >= 0) {
            this.fragment.adapter.notifyItemChanged(this.position);
        }
    }
}
