/*
 * A click on the back control behaves like the system back key by calling the activity's
 * onBackPressed.
 */
package app.ui;

import android.view.View;

final class SearchBackClickListener implements View.OnClickListener {
    private SearchActivity owner;

    SearchBackClickListener(SearchActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onBackPressed();
    }
}
