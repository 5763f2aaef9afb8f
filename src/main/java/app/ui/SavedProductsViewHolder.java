/*
 * Binds a section header row with fixed title text and an icon tinted with one fixed value for
 * both tint arguments. The item is cast to HeaderItem2 only for the base binding.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class SavedProductsViewHolder extends SectionedAdapter.ItemViewHolder {

    private TextView title;
    private ImageView icon;

    public SavedProductsViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.section_title);
        icon = (ImageView) itemView.findViewById(R.id.section_icon);
    }

    @Override
    public final void bindItem(ListItem5 item) {
        super.bindItem((HeaderItem2) item);
        title.setText("冷藏商品");
        ImageView imageView = icon;
        TintHelper.tintImageView(imageView, -14439209, -14439209);
    }
}
