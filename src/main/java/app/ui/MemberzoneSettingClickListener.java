/*
 * Handles a tap on a form item. If the item already has a display, it posts a
 * MemberzoneSettingShowDialogEvent with the item and the tapped view on the default EventBus.
 * Otherwise it only shows a short toast through the form's context.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.view.View;
import android.widget.Toast;

import com.torlanix.data.model.memberzone.VipMemberItemCommon;
import com.torlanix.event.MemberzoneSettingShowDialogEvent;

final class MemberzoneSettingClickListener implements View.OnClickListener {
    private VipKeyInForm form;
    private VipMemberItemCommon item;

    MemberzoneSettingClickListener(VipKeyInForm form, VipMemberItemCommon item) {
        this.form = form;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        boolean hasDisplay = item.getDisplay() != null;
        if (hasDisplay) {
            EventBus.getDefault().post(new MemberzoneSettingShowDialogEvent(item, v));
        } else {
            Toast.makeText(form.context, "請先選擇城市", Toast.LENGTH_SHORT).show();
        }
    }
}
