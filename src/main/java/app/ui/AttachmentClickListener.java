/*
 * Turns a tap on a banner page into an event on the default EventBus that carries the link of the
 * attachment at the page's index.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.view.View;

import com.torlanix.data.model.fanpage.FBChildAttachment;

final class AttachmentClickListener implements View.OnClickListener {
    private BannerPagerAdapter adapter;
    private int index;

    AttachmentClickListener(BannerPagerAdapter adapter, int index) {
        super();

        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // The attachment is looked up by index when tapped, not when the page was built.
        EventBus.getDefault().post(new TextHolder2(((FBChildAttachment) adapter.attachments.get(index)).link));
    }

}
