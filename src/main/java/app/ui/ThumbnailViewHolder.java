/*
 * Plain holder that exposes its thumbnail image and label views as public final fields, found once
 * at construction for callers to fill directly; it has no bind method.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {

    public final ImageView thumbnail;
    public final TextView label;

    public ThumbnailViewHolder(View itemView) {
        super(itemView);
        thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
        label = (TextView) itemView.findViewById(R.id.label);
    }

}
