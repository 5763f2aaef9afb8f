/*
 * Binds one parent row of a category tree. The arrow and expand button appear only for categories
 * with children. The title turns selected and bold when the item is selected or expanded, and may
 * carry the category count. Each bind installs new click listeners on the row and the expand
 * button, and both read this holder's item and listener fields.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.category.Category;

public final class CategoryViewHolder3 extends BaseViewHolder3 {
    /**
     * Set by bindItem and read by the click listeners, so it is null until the first bind.
     */
    ParentCategoryItem item;
    private boolean showCount = false;
    private final ImageView arrow;
    private final TextView nameText;
    private final TextView expandButton;
    CategoryTreeAdapter.ExpandListener listener;

    /**
     * Same has-children test bindItem uses: true only for a non-null, non-empty child list.
     */
    static boolean access$2800(final CategoryViewHolder3 holder, final Category category) {
        return category.getChildList() != null && category.getChildList().size() > 0;
    }

    public CategoryViewHolder3(View itemView, boolean showCount, SearchFilterListener listener)
    {
        super(itemView);
        this.arrow = (ImageView) this.itemView.findViewById(R.id.widget_list_item_arrow);
        this.nameText = (TextView) this.itemView.findViewById(R.id.widget_list_item_title);
        this.expandButton = (TextView) this.itemView.findViewById(R.id.widget_list_item_expand_button);
        this.listener = listener;
        this.showCount = showCount;
    }

    @Override
    public final void bindItem(final CategoryItem3 categoryProvider, final boolean showCount) {
        // The cast assumes every item given to this holder is a ParentCategoryItem.
        this.item = (ParentCategoryItem)categoryProvider;
        final Category category = this.item.category;
        final boolean b = category.getChildList() != null && category.getChildList().size() > 0;
        if (b) {
            this.arrow.setVisibility(View.VISIBLE);
            // The arrow's selected state mirrors whether the item is expanded.
            if (this.item.expanded) {
                this.arrow.setSelected(true);
            }
            else {
                this.arrow.setSelected(false);
            }
            // This uses the constructor's flag; the bindItem parameter of the same name only
            // decides whether the count is printed.
            if (this.showCount) {
                this.expandButton.setVisibility(View.VISIBLE);
            }
            else {
                // INVISIBLE keeps the button's space, so titles stay aligned whether or not a row
                // can expand.
                this.expandButton.setVisibility(View.INVISIBLE);
            }
        }
        else {
            this.arrow.setVisibility(View.INVISIBLE);
            this.expandButton.setVisibility(View.INVISIBLE);
        }
        final TextView nameText = this.nameText;
        ShopApplication.getAppResources();
        TintHelper.setTextColorStates(nameText, -3529370, -16777216);
        // Only items that are neither selected nor expanded get a plain title; either state makes
        // it selected and fake-bold.
        if (!this.item.selected && !this.item.expanded) {
            this.nameText.setSelected(false);
            this.nameText.getPaint().setFakeBoldText(false);
        }
        else {
            this.nameText.setSelected(true);
            this.nameText.getPaint().setFakeBoldText(true);
        }
        if (showCount) {
            final TextView nameText2 = this.nameText;
            this.itemView.getContext();
            // For name "Shoes" and count 12 the title reads "Shoes(12)".
            nameText2.setText(String.format("%s(%d)", category.getName(), Integer.valueOf(category.getCount())));
        }
        else {
            this.nameText.setText(category.getName());
        }
        // The listeners hold the holder, not the item, so after a rebind they report the newly
        // bound item and position.
        this.itemView.setOnClickListener(new CouponItemClickListener(this));
        this.expandButton.setOnClickListener(new CategoryClickListener2(this));
    }
}
