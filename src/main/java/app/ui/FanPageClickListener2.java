/*
 * Turns a click into a FanPageEvent with the captured FBData and the open-item action, posted on
 * the default EventBus for any registered subscriber.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.view.View;

import com.torlanix.data.model.fanpage.FBData;

final class FanPageClickListener2 implements View.OnClickListener {
    private EventHost fanPageContainer;
    private FBData fbData;

    FanPageClickListener2(EventHost fanPageContainer, FBData fbData) {
        this.fanPageContainer = fanPageContainer;
        this.fbData = fbData;
    }

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new FanPageEvent(this.fbData, FanPageEvent.ACTION_OPEN_ITEM));
    }
}
