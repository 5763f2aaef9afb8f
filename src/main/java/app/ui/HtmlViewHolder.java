package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

/**
 * Product video row of the sale page: shows the YouTube preview picture of the video whose id is
 * the item's name. A tap plays the video (MessageItemClickListener).
 */
public class HtmlViewHolder extends BaseViewHolder2<NamedItem> {
    private ImageView previewImage;

    public HtmlViewHolder(View view) {
        super(view);
        previewImage = (ImageView) view.findViewById(R.id.salepage_video_preview);
    }

    @Override
    public final void bind(NamedItem item, int position) {
        // A layout without the preview view, or an item with no name, returns early and leaves a
        // recycled row's picture unchanged.
        if (previewImage == null || TextUtils.isEmpty(item.name)) {
            return;
        }
        // item.name is taken as the video id as is; no link parsing happens here.
        ImageLoader2.getInstance(itemView.getContext())
                .load("https://img.youtube.com/vi/" + item.name + "/hqdefault.jpg", previewImage);
    }
}
