/*
 * Shows an ad picture for a home-list entry and reports taps on it. bind loads the picture into
 * the one ImageView this holder keeps. The constructor makes the holder that view's click
 * listener, so onClick can log an analytics event and then notify the base holder.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public final class AdViewHolder extends BaseViewHolderContainer.HolderBase
	implements View.OnClickListener
{
	private ImageView adImage;

    @Override
    public final void bind(HomeListItem entry)
    {
        // The cast throws ClassCastException if any other HomeListItem subtype is bound here.
        ActivityItem activityItem = (ActivityItem) entry;
        super.bind(activityItem);
        LayoutItem layoutItem = activityItem.node;
        Context context = itemView.getContext();
        ImageLoader2 singleton = ImageLoader2.getInstance(context);
        StringBuilder path = new StringBuilder();
        path.append("https:");
        path.append(layoutItem.layoutData.PicturePath.FullUrl);
        singleton.load(path.toString(), adImage);
    }

	public AdViewHolder(ImageView imageview, HomeModuleAdapter adapter)
	{
		super(imageview, adapter);
		adImage = imageview;
		adImage.setOnClickListener(this);
	}

	@Override
	public final void onClick(View view)
	{
		ShopApplication.getAppResources();
		ShopApplication.getAppResources();
		// The slot key itself is the event label: no key-to-label table is in the tree.
		AnalyticsTracker.trackUserEvent("\u9996\u9801\u7248\u4f4d", "ad_click", item.getKey());
		notifyItemClicked();
	}
}
