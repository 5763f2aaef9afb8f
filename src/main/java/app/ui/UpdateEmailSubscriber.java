/*
 * Handles the email notification update response for a BaseFragment2. It shows a short toast with
 * the response's message only when the return code equals API0002's name; any other code shows
 * nothing.
 */
package app.ui;

import android.widget.Toast;

import com.torlanix.data.model.notify.UpdateEmailNotification;

final class UpdateEmailSubscriber extends BaseSubscriber {

    private BaseFragment2 fragment;

    UpdateEmailSubscriber(BaseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object o) {
        final UpdateEmailNotification obj = (UpdateEmailNotification) o;
        String returnCode = obj.getReturnCode();
        if (ApiCode.API0002.name().equals(returnCode)) {
            Toast.makeText(fragment.getActivity().getApplicationContext(), obj.getMessagae(), Toast.LENGTH_SHORT)
                    .show();
        }
    }

}
