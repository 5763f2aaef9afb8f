/*
 * When tapped, passes the stored phone number to MessageHandler.copyTo together with the
 * fragment's activity.
 */
package app.ui;

import android.view.View;

final class PhoneClickListener implements View.OnClickListener {
    private CustomerServiceFragment fragment;
    private String phone;

    PhoneClickListener(CustomerServiceFragment customerServiceFragment, String phone) {
        this.fragment = customerServiceFragment;
        this.phone = phone;
    }

    public final void onClick(View view) {
        // Uses only the main number; the extension is not included.
        new MessageHandler(this.phone).copyTo(this.fragment.getActivity());
    }
}
