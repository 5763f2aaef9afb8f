/*
 * Holds the views of one item row so the adapter can bind data without looking them up again. The
 * constructor finds the thumbnail, badge, title, subtitle and price views by id and keeps the
 * click listener for the adapter to use. clickArea and itemView are the same view, so clicks
 * anywhere on the row count.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * Each holder gets its own instance, so state kept in it is never shared between rows.
     */
    public HtmlHelper.VideoIdEncoder state = new HtmlHelper.VideoIdEncoder();
    public View itemView;
    /** The area that opens the item when clicked: the whole row. */
    public View clickArea;
    VideoListAdapter.OnItemClickListener  listener;

    public ImageView thumbnail;
    public ImageView   badge;
    public TextView    titleView;
    public TextView    subtitleView;
    public TextView    priceView;

    public ItemViewHolder2(final View itemView, VideoListAdapter.OnItemClickListener listener) {
        super(itemView);
        this.itemView = itemView;
        this.clickArea = itemView;
        this.listener = listener;
        // findViewById returns null for an id missing from the row layout, so each of these fields
        // can be null for layouts without that view.
        this.thumbnail    = (ImageView) itemView.findViewById(R.id.thumbnail);
        this.badge        = (ImageView) itemView.findViewById(R.id.youtube_badge);
        this.titleView    = (TextView) itemView.findViewById(R.id.text_title);
        this.subtitleView = (TextView) itemView.findViewById(R.id.text_subtitle);
        this.priceView    = (TextView) itemView.findViewById(R.id.text_price);
    }
}
