package app.ui;

import android.content.Context;
import android.view.View;

/**
 * Opens ItemListFragment with the content-redirect action and the given enter and exit animations.
 */
final class RedirectClickListener implements View.OnClickListener {
    private ShippingOptionView view;

    RedirectClickListener(ShippingOptionView view) {
        this.view = view;
    }

    @Override public final void onClick(View v) {
        final Context context = this.view.getContext();
        TargetActivityNavigator navigator = new TargetActivityNavigator();
        navigator.targetClass = ItemListFragment.class;
        navigator.action = "com.torlanix.CONTENT_REDIRECT";
        navigator.enterAnim = 2131034148;
        navigator.exitAnim = 2131034143;
        // Launches from the row's own context.
        navigator.launch(context);
    }
}
