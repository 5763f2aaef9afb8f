/*
 * Item handler for a sale page list. It takes the tapped item's name as a video id and has the
 * fragment show that id as HTML content, using the fragment's youtubeUrl.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

final class MessageItemClickListener implements OnItemActionListener {
    private SalePageFragment fragment;

    MessageItemClickListener(SalePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(Object itemData, int position) {
        String videoId = ((NamedItem) itemData).name;

        FragmentActivity activity = fragment.getActivity();
        // Does nothing when the fragment has no activity, or when the name is null or empty.
        if (activity != null && !TextUtils.isEmpty(videoId)) {
            fragment.showHtmlContent(activity, videoId, fragment.youtubeUrl);
        }
    }
}
