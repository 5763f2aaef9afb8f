/*
 * On click, posts a FanPageEvent with the stored page data and ACTION_OPEN_FAN_PAGE to the default
 * EventBus, leaving the actual opening to its subscribers.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.view.View;

import com.torlanix.data.model.fanpage.FBData;

final class FanpageClickListener implements View.OnClickListener
{
    FanpageClickListener(EventHost fanpageAdapter, FBData fanpage)
    {

        this.host = fanpageAdapter;
        // Captured once, so each click reports the page bound when the listener was made.
        this.fanpageData = fanpage;
    }

    private FBData fanpageData;
    private EventHost host;

    @Override
    public void onClick(View v)
    {
        EventBus.getDefault()
                .post(new FanPageEvent(this.fanpageData, FanPageEvent
                        .ACTION_OPEN_FAN_PAGE));
    }
}
