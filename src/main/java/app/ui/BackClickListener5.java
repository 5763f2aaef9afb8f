package app.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Back button of the product detail page (shown while its html section is on screen): scrolls the
 * detail list back to its start and slides the product screen back to its first page.
 */
final class BackClickListener5 implements View.OnClickListener {
    private SalePageFragment fragment;

    BackClickListener5(SalePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.fragment.recyclerView != null) {
            // Jumps without animation, so the list is already at its start when the screen slides
            // back.
            this.fragment.recyclerView.scrollToPosition(0);
        }
        FragmentActivity activity = this.fragment.getActivity();
        // Only a SalePageActivity can slide back; under any other host only the scroll happens.
        if (activity instanceof SalePageActivity) {
            ((SalePageActivity) activity).selectFirstScreen();
        }
    }
}
