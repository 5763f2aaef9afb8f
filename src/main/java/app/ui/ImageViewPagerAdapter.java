/*
 * Supplies the image views the pager adapter fills, each sized to match its parent in both
 * directions and scaled to fit whole inside it.
 */
package app.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public final class ImageViewPagerAdapter extends ImagePagerAdapter {
    public ImageViewPagerAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public final ImageView createImageView() {
        ImageView iv = new ImageView(this.context);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        return iv;
    }
}
