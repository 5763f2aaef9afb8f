package app.ui;

import android.view.View;

import com.torlanix.data.model.fanpage.FBData;

import de.greenrobot.event.EventBus;

/**
 * Tap on a post's photo or video preview: asks the fan page screen to open the media.
 */
final class FanPagePhotoClickListener implements View.OnClickListener {
    private EventHost holder;
    private FBData data;

    FanPagePhotoClickListener(EventHost holder, FBData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new FanPageEvent(data, FanPageEvent.ACTION_OPEN_MEDIA));
    }
}
