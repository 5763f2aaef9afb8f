/*
 * Adapts one info-module item to the count, product-data and image interfaces, reading each value
 * from the wrapped item.
 */
package app.ui;

import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;

public class ProductItem implements CountProvider, ProductData, ImageProvider {

    public InfoModuleCommonDetailDataItemList item;

    public ProductItem(InfoModuleCommonDetailDataItemList item) {
        this.item = item;
    }

    @Override
    public int getCount() {
        // Returns 5 for every item, whatever the wrapped item holds.
        return 5;
    }

    @Override
    public String getImageUrl() {
        return "https:" + item.getPicUrl();
    }

    @Override
    public String getTitle() {
        return item.getTitle();
    }

    @Override
    public Double getPrice() {
        return item.getPrice();
    }

    @Override
    public Double getSuggestPrice() {
        return item.getSuggestPrice();
    }

    @Override
    public int getSalePageId() {
        return item.getSalePageId();
    }

}
