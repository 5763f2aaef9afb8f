/*
 * Binds an ImageUrlItem row by loading its URL into the image view through ImageLoader2.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.torlanix.R;

public final class ImageViewHolder extends PromotionViewHolder2 {

    private final ImageView imageView;

    public ImageViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.image_view);
    }

    @Override
    public final void bind(Object data, int salePageCount) {
        ImageUrlItem item = (ImageUrlItem) data;
        ImageLoader2.getInstance(itemView.getContext())
                .load("https:" + item.imageUrl, imageView);
    }
}
