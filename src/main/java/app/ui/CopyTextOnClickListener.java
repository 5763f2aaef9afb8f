/*
 * Opens a search view seeded with the clicked view's text, using the stored fragment's context; a
 * click on a view that is not a TextView throws ClassCastException at the cast.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

final class CopyTextOnClickListener implements View.OnClickListener {

    private SearchResultFragment anchorView;

    CopyTextOnClickListener(final SearchResultFragment anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(final View view) {
        final String text =  ((TextView) view).getText().toString();
        DialogFactory.startSearchView(anchorView.getContext(), text);
    }
}
