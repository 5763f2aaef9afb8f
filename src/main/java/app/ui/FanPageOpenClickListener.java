/*
 * On click, posts a FanPageEvent carrying the given fan page data and the open-item action to the
 * default EventBus, leaving the handling to its subscribers.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.view.View;

import com.torlanix.data.model.fanpage.FBData;

final class FanPageOpenClickListener implements View.OnClickListener  {
	FanPageOpenClickListener(EventHost owner, FBData data) { 
		this.owner = owner;
		this.data = data;
	}

	private EventHost owner;
	private FBData data;

	@Override
	public final void onClick(View view) {
		EventBus.getDefault().post( new FanPageEvent(data, FanPageEvent.ACTION_OPEN_ITEM) );
	}
}
