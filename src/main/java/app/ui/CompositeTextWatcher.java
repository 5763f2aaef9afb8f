/*
 * Fans out each TextWatcher callback from one edit field to every watcher in the
 * AnimationInputLayout's items list, in list order. In onTextChanged it first asks the layout to
 * refresh its mask when the text has become empty or the change counts as a deletion. Only after
 * that do the child watchers see the change.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Composite TextWatcher.
 */
final class CompositeTextWatcher implements TextWatcher {
    private AnimationInputLayout maskedEditText;

    /** constructor */
    CompositeTextWatcher(AnimationInputLayout maskedEditText) {
        this.maskedEditText = maskedEditText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Watchers run in the items list's iteration order; an empty list makes each callback a
        // no-op.
        for (TextWatcher watcher : maskedEditText.items) {
            watcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        new StringBuilder().append(" ---> onTextChanged: ").append("s: ").append(s).append(" ,start: ")
            .append(start).append(" , before: ").append(before).append(" , count: ")
            .append(count).toString();
        new Throwable().getStackTrace();

        // An empty text forces the mask refresh whatever isDeletion returns. Because the refresh
        // runs before the loop below, child watchers see the layout with its mask already updated.
        if (s.length() == 0 || maskedEditText.isDeletion(before, count)) {
            maskedEditText.updateMask();
        }

        for (TextWatcher watcher : maskedEditText.items) {
            watcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        for (TextWatcher watcher : maskedEditText.items) {
            watcher.afterTextChanged(s);
        }
    }
}
