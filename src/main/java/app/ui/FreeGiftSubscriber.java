/*
 * Receives a loaded free-gift sale page and fills the owning FreeGiftActivity's views with it. It
 * hides the progress bar, stores the page on the activity, sets the title, rebuilds the rule rows
 * and refreshes the image pager and its position label. Every step reads and writes the activity's
 * fields directly, so those views and the adapter must exist before a value arrives.
 */
package app.ui;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.promotion.FreeGiftSalePage;
import com.torlanix.data.model.salepage.SalePageImage;

import java.util.ArrayList;

final class FreeGiftSubscriber extends BaseSubscriber {
    private FreeGiftActivity fragment;

    FreeGiftSubscriber(FreeGiftActivity activity) {
        super();
        fragment = activity;
    }

    @Override
    public final void onNext(Object value) {
        final FreeGiftSalePage freeGiftSalePage = (FreeGiftSalePage) value;
        fragment.progressBar.setVisibility(View.GONE);
        fragment.freeGiftSalePage = freeGiftSalePage;
        // A null value still hides the progress bar and clears the stored page, but leaves every
        // view as it was.
        if (fragment.freeGiftSalePage != null) {
            fragment.descriptionText.setText(fragment.freeGiftSalePage.Data.Title);

            String rule = fragment.freeGiftSalePage.Data.ShortDescription;
            if(rule != null) {
                // Strips list markup so that each list item becomes one clause. For example,
                // "<ul><li>A</li><li>B</li></ul>" splits into "A" and "B".
                String[] clauses = rule.replace("<ul>","").replace("</ul>","").replace("<li>","").split("</li>");
                fragment.container.removeAllViews();
                for(int i=0; i<clauses.length; i++) {
                    if(clauses[i].length() > 0) {
                        View itemView = LayoutInflater.from(fragment).inflate(R.layout.promotion_rule_item, null);

                        TextView contentView = (TextView)itemView.findViewById(R.id.free_gift_rule_item_content);
                        contentView.setText(fragment.getString(R.string.activity_free_activity_rule_template, clauses[i]));
                        contentView.setTextColor(0xFF666666);
                        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        fragment.container.addView(itemView);
                    }
                }
            }

            final FreeGiftActivity.ImagePagerAdapter imageAdapter = fragment.imageAdapter;
            ArrayList<SalePageImage> imageList = fragment.freeGiftSalePage.Data.ImageList;
            if (imageList != null) {
                imageAdapter.images.clear();
                imageAdapter.images.addAll(imageList);
                imageAdapter.notifyDataSetChanged();
            }
            // Shows the one-based current page over the page count, such as "1/3" on the first of
            // three images.
            fragment.pageIndicator.setText((fragment.viewPager.getCurrentItem() + 1) + "/" + fragment.imageAdapter.getCount());
        }
    }
}
