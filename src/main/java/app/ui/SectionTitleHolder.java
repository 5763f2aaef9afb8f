/*
 * Binds a section header row: title text, background color, and a "more" label that appears, with
 * the row clickable, only when the section allows it. A click logs an analytics event whose label
 * depends on the title, then notifies the adapter.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class SectionTitleHolder extends BaseViewHolderContainer.HolderBase implements View.OnClickListener
{
    private String title;
    private TextView titleView;
    private TextView moreView;
    
    public SectionTitleHolder(final View view, final HomeModuleAdapter homeModuleAdapter) {
        super(view, homeModuleAdapter);
        // setOnClickListener also makes the view clickable, so bind sets clickability explicitly
        // on every bind, recycled rows included.
        view.setOnClickListener(this);
        this.titleView = (TextView)view.findViewById(android.support.design.R.id.title);
        this.moreView = (TextView)view.findViewById(R.id.more_view);
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        TintHelper.setTextColorStates(this.moreView, -1487478, -1487478);
    }
    
    @Override
    public final void bind(final HomeListItem homeItem) {
        final SectionItem sectionItem = (SectionItem)homeItem;
        super.bind(sectionItem);
        itemView.setBackgroundColor(sectionItem.data.backgroundColor);
        // Kept for onClick, which picks the analytics label from it.
        this.title = sectionItem.data.title;
        this.titleView.setText(this.title);
        if (sectionItem.data.showMore) {
            itemView.setClickable(true);
            this.moreView.setVisibility(View.VISIBLE);
            return;
        }
        itemView.setClickable(false);
        this.moreView.setVisibility(View.GONE);
    }
    
    @Override
    public final void onClick(final View view) {
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        final String title = this.title;
        ShopApplication.getAppResources();
        String label;
        // Two fixed titles map to their own labels; any other title, null included, falls back to
        // "Title_more".
        if ("\u4e3b\u984c\u63a8\u85a6".equals(title)) {
            ShopApplication.getAppResources();
            label = "\u8cc7\u8a0a\u6a21\u7d44_more";
        }
        else {
            ShopApplication.getAppResources();
            if ("\u71b1\u92b7\u6392\u884c\u699c".equals(title)) {
                ShopApplication.getAppResources();
                label = "\u71b1\u92b7\u6392\u884c\u699c_more";
            }
            else {
                ShopApplication.getAppResources();
                label = "Title_more";
            }
        }
        AnalyticsTracker.trackUserEvent("\u9996\u9801\u7248\u4f4d", "ad_click", label);
        this.notifyItemClicked();
    }
}
