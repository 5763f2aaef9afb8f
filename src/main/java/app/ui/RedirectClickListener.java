/*
 * On click, opens ItemListFragment through TargetActivityNavigator with a fixed redirect action
 * and a pair of enter and exit animations, using the context of the ShippingOptionView it was
 * built for.
 */
package app.ui;

import android.content.Context;
import android.view.View;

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
        navigator.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
        navigator.exitAnim = R.anim.consume_redirect_click_listener_anim;
        navigator.launch(context);
    }
}
