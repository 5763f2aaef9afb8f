/*
 * Click listener that forwards each click to the owning HomeActivity's handleClick, whatever view
 * was clicked.
 */
package app.ui;

import android.view.View;

final class ActionClickListener2 implements View.OnClickListener {

    private HomeActivity owner;

    ActionClickListener2(final HomeActivity home) {

        this.owner = home;
    }

    @Override
    public final void onClick(final View view) {

        this.owner.handleClick();
    }
}
