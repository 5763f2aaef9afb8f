/*
 * Binds a home-list image item's title into a text view and chooses the text color from the item's
 * display definition. The layout data is stored as the view's tag. A click on the whole row logs
 * an analytics event built from the item's key, then hands the click to the base holder.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public final class HighlightTitleViewHolder  extends BaseViewHolderContainer.HolderBase implements
        View.OnClickListener {
    private TextView titleView;

    @Override
    public final void bind(HomeListItem model) {
        ImageItem item = (ImageItem) model;
        super.bind(item);
        LayoutItem layoutItem = item.node;
        // Only the exact value "HighLight" gets the first color, and the comparison is
        // case-sensitive; every other value gets the hex color.
        if (layoutItem.layoutData.DisplayDef.equals("HighLight")) {
            TextView textView = titleView;
            ShopApplication.getAppResources();
            textView.setTextColor(-1487478);
        } else {
            titleView.setTextColor(Color.parseColor("#4a4e5c"));
        }
        titleView.setText(layoutItem.layoutData.Title);
        titleView.setTag(layoutItem.layoutData);
    }

    public HighlightTitleViewHolder(View itemView,
                                    HomeModuleAdapter listener) {
        super(itemView, listener);
        // The whole row is the click target, so a tap anywhere on it reaches this holder's
        // onClick.
        itemView.setOnClickListener(this);
        titleView = (TextView) itemView.findViewById(R.id.home_img_title_title);
    }

    @Override
    public final void onClick(View v) {
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        // The event is logged before notifyItemClicked passes the click on.
        AnalyticsTracker.trackUserEvent("首頁版位",
                "ad_click", item.getKey());
        notifyItemClicked();
    }
}
