package app.ui;

import com.torlanix.data.model.salepage.SalePageShort;

/**
 * Adapts a sale page to a product item view: picture, title, prices, id and sold-out state all
 * read the wrapped page on each call.
 *
 * <p>{@link MaskImageStyleable} gathers the custom view attribute sets that the app's views read.
 */
public final class AppAttrs implements ProductData, ImageProvider, SoldOutState, Checkable {
    private SalePageShort salePage;

    /**
     * The page is held, not copied, so later changes to it show in every getter.
     */
    public AppAttrs(SalePageShort salePage) {
        this.salePage = salePage;
    }

    @Override
    public final String getImageUrl() {
        // PicUrl has no scheme.
        return "https:" + this.salePage.PicUrl;
    }

    @Override
    public final String getTitle() {
        return this.salePage.Title;
    }

    @Override
    public final Double getPrice() {
        // Passed through unchanged, as is SuggestPrice.
        return this.salePage.Price;
    }

    @Override
    public final Double getSuggestPrice() {
        return this.salePage.SuggestPrice;
    }

    @Override
    public final int getSalePageId() {
        return this.salePage.SalePageId;
    }

    /**
     * Here checked means sold out; it is not a selection state.
     */
    @Override
    public final boolean isChecked() {
        return this.salePage.IsSoldOut;
    }

    /**
     * Attribute sets (declare-styleable) of the app's custom views.
     */
    public static final class MaskImageStyleable {
        /**
         * Each array lists the attribute ids of that styleable; a value is read with the matching
         * R.styleable index.
         */
        public static final int[] MaskImageView = R.styleable.MaskImageView;
        public static final int[] NYforeground = R.styleable.NYforeground;
        public static final int[] NyProductPriceView = R.styleable.NyProductPriceView;
        public static final int[] MaxLimitedRelativeLayout = R.styleable.MaxLimitedRelativeLayout;
        public static final int[] AnimationInputLayout = R.styleable.AnimationInputLayout;
        public static final int[] NyProductGapView = R.styleable.NyProductGapView;
        public static final int[] TorlaNixInputView = R.styleable.TorlaNixInputView;
        public static final int[] ProductDragLayout = R.styleable.ProductDragLayout;
        public static final int[] NyProductInfoSoldOut = R.styleable.NyProductInfoSoldOut;

        /**
         * Holds constants only and cannot be instantiated.
         */
        private MaskImageStyleable() {
        }
    }
}
