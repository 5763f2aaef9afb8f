/*
 * On click, posts a MemberzoneSettingShowDialogEvent carrying the member item fixed at
 * construction and the clicked view to the default EventBus.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.view.View;

import com.torlanix.data.model.memberzone.VipMemberItemCommon;
import com.torlanix.event.MemberzoneSettingShowDialogEvent;

final class VipMemberItemClickListener implements View.OnClickListener {

    private VipKeyInForm presenter;
    private VipMemberItemCommon item;

    VipMemberItemClickListener(VipKeyInForm presenter, VipMemberItemCommon memberItem) {
        this.presenter = presenter;
        this.item = memberItem;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new MemberzoneSettingShowDialogEvent(item, v));
    }
}
