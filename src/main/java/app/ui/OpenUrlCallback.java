/*
 * Handles a tap on a URL item by extracting a video ID from its URL and starting video playback in
 * the host activity.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

final class OpenUrlCallback implements OnItemActionListener {
    private SalePageFragment host;

    OpenUrlCallback(SalePageFragment host) {
        this.host = host;
    }

    @Override
    public final void onItemAction(Object item, int id) {
        UrlItem urlItem = (UrlItem) item;
        new HtmlHelper.VideoIdEncoder();
        String videoId = HtmlHelper.VideoIdEncoder.encode(urlItem.url);
        FragmentActivity activity;
        // Nothing happens if the fragment is detached or the URL yields no video ID.
        if ((activity = host.getActivity()) != null && !TextUtils.isEmpty(videoId)) {
            DialogFactory.startVideo(activity, videoId);
        }
    }
}
