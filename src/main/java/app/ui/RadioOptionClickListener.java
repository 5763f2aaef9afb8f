/*
 * When a radio option in the VIP drop-down is tapped, its text is set on the event's info and on
 * the event's text field. The dialog is then dismissed, and the listener receives the updated
 * info.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.torlanix.event.MemberzoneSettingShowDialogEvent;

final class RadioOptionClickListener implements View.OnClickListener {
    private VipKeyInDropDownDialog vipDialog;
    private MemberzoneSettingShowDialogEvent event;
    private VipKeyInDropDownDialog.OnVipSelectListener listener;

    RadioOptionClickListener(VipKeyInDropDownDialog dialog, MemberzoneSettingShowDialogEvent event, VipKeyInDropDownDialog.OnVipSelectListener listener) {
        this.vipDialog = dialog;
        this.event = event;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        RadioButton button = (RadioButton) v;
        // A button with null text sets null on the info and the field instead of throwing.
        String value = button.getText() == null ? null : button.getText().toString();
        event.getInfo().setValue(value);
        ((EditText) event.getView()).setText(value);
        vipDialog.dialog.dismiss();
        listener.onSelected(event.getInfo());
    }
}
