/*
 * Dialog button handler that finishes the activity hosting the given PromotionDetailFragment2,
 * whichever button value is passed.
 */
package app.ui;

import android.content.DialogInterface;

final class FragmentFinishClickListener implements DialogInterface.OnClickListener {

    private PromotionDetailFragment2 f;

    FragmentFinishClickListener(PromotionDetailFragment2 f) {
        this.f = f;
    }

    @Override
    public final void onClick(DialogInterface __, int which) {
        f.getActivity().finish();
    }

}
