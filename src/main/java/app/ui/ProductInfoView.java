/*
 * Shows one product's name, price, struck-through original price and favorite toggle in a
 * RelativeLayout. The constructor inflates the layout and finds the child views. It then styles
 * them from the NyProductInfo attributes, read by index, with a default for each. setData fills
 * the texts and the favorite state, and setPriceColorBySoldOut switches the price between gray and
 * the configured price color.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 顯示商品的 Name, Price 與收藏狀態
 */
public class ProductInfoView extends RelativeLayout {

    private RelativeLayout container;
    private TextView nameView, priceView, originalPriceView;
    private CheckableGroup favoriteButton;

    private int priceColor;

    public ProductInfoView(Context context) {
        this(context, null);
    }

    public ProductInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        View inflatedView = LayoutInflater.from(getContext())
                .inflate(R.layout.product_info_view_layout, this, true);

        container = (RelativeLayout) inflatedView.findViewById(R.id.container_3);
        nameView = (TextView) inflatedView.findViewById(R.id.name_view_2);
        priceView = (TextView) inflatedView.findViewById(R.id.price_view_2);
        originalPriceView = (TextView) inflatedView.findViewById(R.id.original_price_view);
        // OR-ing in the strike-through flag keeps the paint flags the TextView already had.
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags()
                | Paint.STRIKE_THRU_TEXT_FLAG);

        favoriteButton = (CheckableGroup) inflatedView.findViewById(R.id.favorite_button);
        favoriteButton.setMode(0);

        // attrs may be null when the view is created from code; the reads below then return their
        // defaults.
        TypedArray viewAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.NyProductInfo);

        // 按左右間距
        int horizontalPadding = viewAttrs
                .getDimensionPixelSize(
                        7,
                        (int) getContext().getResources().getDimension(R.dimen.product_info_view_dimen)
                );
        // Only left and right padding are set; top and bottom are forced to 0.
        container.setPadding(horizontalPadding, 0, horizontalPadding, 0);

        // 商品名稱
        nameView.setTextColor(viewAttrs
                .getColor(0, 0xff4a4e5c)
        );
        CouponItemWrapper.setTextSizeFromAttr(viewAttrs, nameView,
                1, 13);

        //maxLine
        int maxLine = viewAttrs.getInt(
                6, 2);
        // The default is 2 lines, and a value of 1 uses setSingleLine instead of setMaxLines.
        if (maxLine == 1) {
            nameView.setSingleLine();
        } else {
            nameView.setMaxLines(maxLine);
        }


        // 售價
        priceColor = viewAttrs
                .getColor(2, 0xffff5353);
        priceView.setTextColor(priceColor);
        CouponItemWrapper.setTextSizeFromAttr(viewAttrs, priceView,
                3, 15);

        // 原始價格
        originalPriceView.setTextColor(viewAttrs
                .getColor(4, 0xff999999)
        );
        CouponItemWrapper.setTextSizeFromAttr(viewAttrs, originalPriceView,
                5, 13);

        // 商品收藏快顯
        ShopApplication.getAppResources();
        int popBoxCheckedColor = viewAttrs.getColor(8, 0xffe94d8a);
        ShopApplication.getAppResources();
        // The unchecked color is fixed, while only the checked color comes from attribute 8, whose
        // default has the same value.
        int uncheckedColor = 0xffe94d8a;
        favoriteButton.setFavoritePopBoxColor(popBoxCheckedColor, uncheckedColor);

        if (viewAttrs != null) {
            viewAttrs.recycle();
        }
    }

    /**
     * 設定商品訊息
     * 收藏狀態，名稱，價格，特價
     * @param info 商品訊息
     */
    public void setData(@NonNull ProductData info) {
        // Name
        String name = info.getName();
        if (nameView != null) {
            nameView.setText(name);
        }

        // Price
        final Double ItemPice = info.getPrice();
        if (priceView != null) {
            ShopApplication.getAppResources();
            // The "%,.0f" format rounds half-up and groups thousands using the default locale, so
            // 12345.6 becomes "12,346" before it reaches truncateAfterSixDigits, and the "$" goes
            // in front.
            final String price = "$"
                    + StringHelper.truncateAfterSixDigits(
                    String.format("%,.0f", ItemPice), 6);
            priceView.setText(price);
        }

        // Orig Price
        final Double OriginalPrice = info.getOriginalPrice();
        if (originalPriceView != null) {
            // The original price is passed as the format argument of a string resource, so that
            // resource decides how it is shown.
            originalPriceView.setText(
                    ShopApplication.getAppResources().getString(R.string.product_info_view_string, OriginalPrice));
        }


        // fav
        int checkId = info.getCheckedId();
        if (favoriteButton != null) {
            favoriteButton.setCheckedWithId(checkId, false);
        }
    }

    /**
     * 依售完狀態設定價格顏色
     * @param info 商品資訊的狀態
     */
    public void setPriceColorBySoldOut(@NonNull SoldOutState info) {
        if (priceView != null) {
            if (info.isChecked()) {
                // A sold-out product shows its price in the same gray used by default for the
                // original price.
                priceView.setTextColor(Color.parseColor("#999999"));
            } else {
                priceView.setTextColor(priceColor);
            }
        }
    }

}
