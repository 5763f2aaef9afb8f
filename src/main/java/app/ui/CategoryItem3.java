/*
 * Interface for a selectable category entry that exposes its selection flag and its Category.
 */
package app.ui;

import com.torlanix.data.model.category.Category;

public interface CategoryItem3 {
  void setSelected(boolean isSelected);

  boolean isSelected();

  Category getCategory();
}
