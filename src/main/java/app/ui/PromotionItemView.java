/*
 * Card view for one promoted sale page. It inflates its layout into itself, keeps references to
 * the image, title, price, button, icon and sold-out views, and loads the promotion flag drawables
 * once. setData redraws every part from a list item: the sold-out mask, the button tint and
 * enabled state, the expanded lines, and the position-based flag icon. setAddItemClickListener
 * attaches the button handler separately and withholds it for sold-out items.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.promotion.v2.PromoteSalePageList;

public final class PromotionItemView extends RelativeLayout {
    private ImageView imageView;
    private TextView titleText;
    private TextView salePriceText;
    private TextView originalPriceText;
    private TextView addItemButton;
    private ImageView iconView;
    private int drawableCount;
    private TypedArray iconArray;
    private View soldOutMask;
    private View soldOutLabel;
    private View soldOutLine;
    private View discountBadgeLine;


    public PromotionItemView(Context context) {
        super(context);
        initViews();
    }

    public PromotionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PromotionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.promotion_item_view, this, true);
        ViewCompat.setElevation(this, 2.0f);
        setBackgroundColor(Color.WHITE);

        this.imageView = (ImageView) contentView.findViewById(R.id.promotion_sales_page_image);
        this.titleText = (TextView) contentView.findViewById(R.id.promotion_title_text);
        this.originalPriceText = (TextView) contentView.findViewById(R.id.promotion_original_price);
        // Adds strike-through to the suggested price while keeping its other paint flags.
        this.originalPriceText.setPaintFlags(
                originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        this.salePriceText = (TextView) contentView.findViewById(R.id.promotion_sale_price);

        this.addItemButton = (TextView) contentView.findViewById(R.id.add_promotion_item_button);

        this.iconView = (ImageView) contentView.findViewById(R.id.promotion_icon_view);

        this.soldOutLine = contentView.findViewById(R.id.promotion_item_soldout_line);

        this.soldOutMask = contentView.findViewById(R.id.promotion_soldout_mask);
        this.soldOutLabel = contentView.findViewById(R.id.promotion_item_soldout_label);
        this.discountBadgeLine = contentView.findViewById(R.id.promotion_item_discount_badge_line);

        // Loaded once per view; setData picks drawables from it by list position, and
        // drawableCount limits which positions qualify.
        iconArray = getContext().getResources().obtainTypedArray(R.array.sale_promotion_flag);
        drawableCount = iconArray.length();
    }

    public final void setData(SalePageListItem mo) {

        PromoteSalePageList data = mo.list;
        int position = mo.position;

        // A sold-out item gets the mask and label, a disabled button, and grey for the button's
        // icon tint and text. The else branch resets each of these, so a view that showed a
        // sold-out item is fully restored when it shows one in stock.
        if (data.isSoldOut()) {
            soldOutMask.setVisibility(View.VISIBLE);
            soldOutLabel.setVisibility(View.VISIBLE);

            addItemButton.setEnabled(false);
            Drawable drawable = TintHelper.tintResourceDrawable(R.drawable.add_promotion_item_view,
                    Color.parseColor("#cccccc"), Color.parseColor("#cccccc"));
            addItemButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            addItemButton.setTextColor(Color.parseColor("#cccccc"));
        } else {
            soldOutMask.setVisibility(View.GONE);
            soldOutLabel.setVisibility(View.GONE);

            addItemButton.setEnabled(true);
            getResources();
            // A fixed ARGB color int, used for both tint states and for the text of an in-stock
            // button.
            int p = -1487478;
            Drawable drawable = TintHelper.tintResourceDrawable(R.drawable.add_promotion_item_view,
                    p, p);
            addItemButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            addItemButton.setTextColor(p);
        }

        // isExpanded shows or hides the discount badge line and the sold-out line together.
        if (mo.isExpanded) {
            discountBadgeLine.setVisibility(View.VISIBLE);
            soldOutLine.setVisibility(View.VISIBLE);
        } else {
            discountBadgeLine.setVisibility(View.GONE);
            soldOutLine.setVisibility(View.GONE);
        }

        // An icon shows only for a visible item whose position indexes into the flag array. With
        // three flags, positions 0 to 2 get one, while 3 or -1 hide the icon.
        if (mo.isVisible && (position >= 0 && position < drawableCount)) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(iconArray.getDrawable(position));
            ShopApplication.getAppResources();
            TintHelper.tintImageView(iconView, R.id.promotion_item_view_id, -55472);
        } else {
            iconView.setVisibility(View.GONE);
        }

        // Only the scheme is prepended, so the stored image URL is expected to start at // with no
        // scheme of its own.
        ImageLoader2.getInstance(getContext())
                .load("https:" + data.getSalePageImageUrl(), imageView);

        titleText.setText(data.getTitle());

        getContext();
        getContext();
        // %,.0f groups thousands by the default locale and rounds to whole units, so 1299.6 shows
        // as $1,300.
        originalPriceText.setText(String.format("$" + "%,.0f",
                data.getSuggestPrice()));

        getContext();
        salePriceText.setText(String.format("$" + "%,.0f",
                data.getPrice()));

    }

    /**
     * A null item leaves the current listener in place. A sold-out item clears it, so taps on the
     * disabled button do nothing.
     */
    public final void setAddItemClickListener(PromoteSalePageList data,
                                              View.OnClickListener listener) {
        if (data == null) {
            return;
        }
        if (data.isSoldOut()) {
            addItemButton.setOnClickListener(null);
        } else {
            addItemButton.setOnClickListener(listener);
        }
    }
}
