/*
 * Turns a tap on a fan page post into an open-item FanPageEvent posted on the default EventBus.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.view.View;

import com.torlanix.data.model.fanpage.FBData;

final class PostClickListener implements View.OnClickListener {
    private FanPageAdapter adapter;
    private FBData postData;

    PostClickListener(FanPageAdapter adapter, FBData postData) {
        this.adapter = adapter;
        this.postData = postData;
    }

    @Override
    public final void onClick(View v) {
        // Subscribers registered on the default bus receive the post data captured at
        // construction.
        EventBus.getDefault().post(new FanPageEvent(postData, FanPageEvent.ACTION_OPEN_ITEM));
    }
}
