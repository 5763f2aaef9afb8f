package app.ui;

/**
 * Text data of a product cell: title, prices and sale page id.
 */
public interface ProductData {
    String getTitle();

    Double getPrice();

    Double getSuggestPrice();

    int getSalePageId();

    /**
     * The name shown in ProductInfoView; the product title.
     */
    default String getName() {
        return getTitle();
    }

    /**
     * The crossed-out original price in ProductInfoView; the suggested price.
     */
    default Double getOriginalPrice() {
        return getSuggestPrice();
    }

    /**
     * Id checked in the favourite selector of ProductInfoView; the sale page id.
     */
    default int getCheckedId() {
        return getSalePageId();
    }
}
