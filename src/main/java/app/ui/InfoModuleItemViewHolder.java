/*
 * Binds one product into a grid cell: its image, title, a struck-through suggested price and the
 * selling price.
 */
package app.ui;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;

public class InfoModuleItemViewHolder extends BaseViewHolder2<ProductItem> {
    private ImageView imageView;
    private TextView priceView;
    private TextView suggestPriceView;

    private TextView titleView;

    public InfoModuleItemViewHolder(View itemView) {
        super(itemView);

        this.imageView = (ImageView) itemView.findViewById(R.id.info_module_item_product_img);
        this.titleView = (TextView) itemView.findViewById(R.id.info_module_item_product_title);
        this.suggestPriceView = (TextView) itemView.findViewById(R.id.info_module_item_product_suggest_price);
        this.priceView = (TextView) itemView.findViewById(R.id.info_module_item_product_price);

        // setFlags replaces all paint flags with strike-through alone, so anti-aliasing is
        // switched back on right after.
        this.suggestPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        this.suggestPriceView.getPaint().setAntiAlias(true);
    }

    @Override
    public void bind(ProductItem item, int position) {
        InfoModuleCommonDetailDataItemList data = ((ProductItem) item).item;

        ImageLoader2.getInstance(itemView.getContext())
                .load("https:" + data.getPicUrl(), this.imageView);

        this.titleView.setText(data.getTitle());
        // Formats a whole dollar amount with grouping in the default locale, rounding half up;
        // 1234.5 becomes "$1,235".
        String suggestPriceTextContent = String.format("$%,.0f", data.getSuggestPrice());
        this.suggestPriceView.setText(suggestPriceTextContent);
        String priceTextContent = String.format("$%,.0f", data.getPrice());
        this.priceView.setText(priceTextContent);
    }
}
