/*
 * Closes the API0002 dialog and then goes back in the hosting activity.
 */
package app.ui;

import android.content.DialogInterface;

final class DialogOkListener2 implements DialogInterface.OnClickListener {

    private BasePromotionFragment fragment;


    DialogOkListener2(BasePromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // getActivity() is null when the fragment is no longer attached. In that case the dialog
        // only closes.
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
