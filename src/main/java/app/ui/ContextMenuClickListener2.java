/*
 * Click handler that opens the clicked view's context menu, so a tap does what a long press would.
 */
package app.ui;

import android.view.View;

final class ContextMenuClickListener2 implements View.OnClickListener {
    private InfoModuleDetailFragment fragment;

    ContextMenuClickListener2(InfoModuleDetailFragment fragment2) {
        fragment = fragment2;
    }

    @Override
    public final void onClick(View v) {
        v.showContextMenu();
    }
}
