/*
 * Holds a list section header row and keeps the ConsumeItemView title it finds by id at
 * construction.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class SectionViewHolder extends RecyclerView.ViewHolder {
  ConsumeItemView titleView;

  public SectionViewHolder(View itemView) {
    super(itemView);
    titleView = (ConsumeItemView) itemView.findViewById(R.id.consume_section_title);
  }
}
