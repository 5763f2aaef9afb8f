package app.ui;

import android.view.View;
import android.widget.ImageView;

/**
 * Home row for an info-module topic (view type 1009): shows the module's main picture; a tap
 * opens the module through the adapter.
 */
public final class TopicModuleViewHolder extends BaseViewHolderContainer.HolderBase implements View.OnClickListener {

    private ImageView imageView;

    public TopicModuleViewHolder(View itemView, HomeModuleAdapter adapter) {
        super(itemView, adapter);
        this.imageView = (ImageView) itemView.findViewById(R.id.image_view);
        // The whole row is the tap target, not only the picture.
        itemView.setOnClickListener(this);
    }

    @Override
    public final void bind(HomeListItem model) {
        super.bind(model);
        ListItem6 node = model.getNode();
        if (node != null && imageView != null) {
            ImageLoader2.getInstance(itemView.getContext()).load(node.getImageUrl(), imageView);
        }
    }

    @Override
    public final void onClick(View v) {
        // The event is recorded before the adapter is told, so it is sent even if opening the
        // module fails.
        AnalyticsTracker.trackUserEvent("首頁版位", "ad_click", "主題推薦");
        notifyItemClicked();
    }
}
