package app.ui;

import android.view.View;
import android.widget.ImageView;

/**
 * Shows one image item; bind casts the item to UrlItem and throws ClassCastException for any other
 * type.
 */
public class ImageItemViewHolder extends BaseViewHolder2 {
  private ImageView image;

  @Override public final void bind(Object item, int position) {
    UrlItem urlItem = (UrlItem) item;
    // A YouTube link is shown as its preview picture; any other URL is loaded as it is.
    String imageUrl = new InfoModuleSlider.State().getSliderLink(urlItem.url);
    ImageLoader2.getInstance(itemView.getContext()).load(imageUrl, image);
  }

  public ImageItemViewHolder(View view) {
    super(view);
    image = (ImageView) view.findViewById(R.id.player_webview_image_item);
  }
}
