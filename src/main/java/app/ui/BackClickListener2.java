package app.ui;

import android.view.View;

/**
 * Toolbar navigation click of the search screen; behaves like the system back key.
 */
final class BackClickListener2 implements View.OnClickListener {
    private SearchActivity activity;

    BackClickListener2(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The toolbar arrow takes the same path as the back key, including the fragment back
        // stack.
        this.activity.onBackPressed();
    }
}
