/*
 * Fills one basket row from a BasicBasketSalePageList: image, price, quantity and SKU text. A
 * click on the thumbnail is passed through SalePageItemClickListener to the shared
 * BasketItemClickListener. The views are looked up once in the constructor and reused on every
 * bind.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;

import app.ui.BasketView.BasketItemClickListener;

public final class SalePageViewHolder extends TypedViewHolder<BasicBasketSalePageList> {
    /**
     * Package-private so SalePageItemClickListener can call it for this row.
     */
    BasketItemClickListener listener;

    private ImageView image;
    private ImageView thumbnail;
    private TextView priceText;
    private TextView quantityText;
    private TextView skuText;

    @Override
    public final void bind(final BasicBasketSalePageList item) {
        BasicBasketSalePageList basicBasketSalePageList = item;

        final ImageLoader2 imageHelper = ImageLoader2.getInstance(this.itemView.getContext());

        // "https:" is prepended, so the stored URL is expected to be protocol-relative, starting
        // with "//".
        imageHelper.load("https:" + basicBasketSalePageList.getSalePageImageUrl(), image);

        // "%,.0f" uses grouping and no decimals, rounding half up in the default locale; for
        // example, 1234.5 becomes "$1,235".
        String priceCount = String.format("$%,.0f", Double.valueOf(basicBasketSalePageList.getPrice()));
        priceText.setText(priceCount);

        // For example, a quantity of 3 displays as " x3".
        String p = " x" + String.valueOf(basicBasketSalePageList.getQty());
        quantityText.setText(p);
        skuText.setText(basicBasketSalePageList.getSkuProperty());

        // A new listener is set on each bind so a recycled holder reports the item it now shows,
        // not an earlier one.
        this.thumbnail.setOnClickListener(new SalePageItemClickListener(this, basicBasketSalePageList));
    }

    public SalePageViewHolder(final View view, final BasketItemClickListener listener) {
        super(view);
        this.listener = listener;

        this.image = (ImageView) view.findViewById(R.id.header_left_icon);
        this.thumbnail = (ImageView) view.findViewById(R.id.text_number);
        this.priceText = (TextView) view.findViewById(R.id.textview_shop_item_description);
        this.quantityText = (TextView) view.findViewById(R.id.textview_shop_item_title);
        this.skuText = (TextView) view.findViewById(R.id.item_icon_image_view);
    }
}
