package app.ui;

import android.view.View;

/**
 * Result of moving a cart item to the favourites: the cart-removal reply (a JSON string) goes to
 * the listener, which updates the cart.
 */
final class FavoriteResultSubscriber extends BaseSubscriber<String> {
    private ShoppingCartFragment fragment;
    private StringResultCallback listener;

    FavoriteResultSubscriber(ShoppingCartFragment fragment, StringResultCallback listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public final void onNext(String result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        if (fragment.loadingView != null) {
            fragment.loadingView.setVisibility(View.GONE);
        }
    }
}
