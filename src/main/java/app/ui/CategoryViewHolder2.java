/*
 * Category tree row holder that shows the category name, optionally with its count, colours the
 * text by selection state and sets a click listener on each bind.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.category.Category;

public final class CategoryViewHolder2 extends BaseViewHolder3 {
  CategoryItem2 boundItem;
  CategoryTreeAdapter.CategoryClickListener listener;
  private final TextView nameView = (TextView) itemView.findViewById(R.id.category_name);

  public CategoryViewHolder2(View itemView, ItemSelectionListener selectionListener) {
    super(itemView);
    this.listener = selectionListener;
  }

  @Override public final void bindItem(CategoryItem3 categoryProvider, boolean showProductCount) {
    this.boundItem = (CategoryItem2) categoryProvider;
    Category category = categoryProvider.getCategory();
    if (showProductCount) {
      // With showProductCount set, a category named Shoes with count 12 shows as Shoes(12), with
      // no space before the bracket.
      nameView.setText(String.format("%s(%d)", category.getName(), category.getCount()));
    } else {
      nameView.setText(category.getName());
    }
    if (categoryProvider.isSelected()) {
      // Selected rows get a fixed ARGB colour passed as a negative int. Unselected rows are set
      // back to black, which a recycled holder needs.
      nameView.setTextColor(-1487478);
    } else {
      nameView.setTextColor(Color.BLACK);
    }

    // A new listener is attached on every bind and wraps this holder, whose boundItem was just
    // updated to the current row.
    itemView.setOnClickListener(new ItemClickListener3(this));
  }
}
