/*
 * Binds a HeaderItem's text to the section title and picks the title's background by comparing
 * that text with two fixed strings.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public final class HeaderViewHolder extends SearchViewHolder {
    @Override
    public void bind(SuggestionItem listItem, int position) {
        HeaderItem item = (HeaderItem) listItem;
        titleView.setText(item.text);
        ShopApplication.getAppResources();
        // The first match uses a colour resource and returns; the second match gets #f9f9f9; any
        // other text leaves the background as the view already had it.
        if ("\u6b77\u53f2\u7d00\u9304".equals(item.text)) {
            titleView.setBackgroundResource(R.color.header_view_holder_color);
            return;
        }
        ShopApplication.getAppResources();
        if ("\u71b1\u9580\u95dc\u9375\u5b57".equals(item.text)) {
            titleView.setBackgroundColor(Color.parseColor("#f9f9f9"));
        }
    }

    private TextView titleView;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.search_section_title);
    }
}
