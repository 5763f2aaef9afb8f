/*
 * Holds product search parameters and filters in a nested params object. It reports whether any
 * user filter is set and renders every field as a "name: value" list separated by commas.
 */
package app.ui;

import android.text.TextUtils;

import java.util.ArrayList;

public final class SearchRequest
{
    public SearchParams params = new SearchParams();

    public final boolean hasActiveFilters()
    {
        // Only the price range, payment types, shipping types and shop category count as filters;
        // keyword, sort order and paging never do.
        return !this.params.minPrice.isEmpty()
                || !this.params.maxPrice.isEmpty()
                || !this.params.payTypes.isEmpty()
                || !this.params.shippingTypes.isEmpty()
                || !this.params.shopCategoryId.isEmpty();
    }

    @Override
    public final String toString() {
        String result = "";

        result = result + "shopId: " + this.params.shopId + ", ";
        result = result + "keyword: " + this.params.keyword + ", ";
        result = result + "orderBy: " + this.params.orderBy + ", ";
        result = result + "startIndex: " + this.params.startIndex + ", ";
        result = result + "maxCount: " + this.params.maxCount + ", ";
        // displayScore is written as a fixed false, not read from params.
        result = result + "displayScore: false, ";

        result = result + "shopCategoryId: " + this.params.shopCategoryId + ", ";

        result = result + "minPrice: " + this.params.minPrice + ", ";
        result = result + "maxPrice: " + this.params.maxPrice + ", ";

        // Types ["A", "B"] give "payType: A, B, ", using the same comma separator as the fields.
        String payType = this.params.payTypes.isEmpty() ? "" :
                TextUtils.join(", ", this.params.payTypes);
        result = result + "payType: " + payType + ", ";

        String shippingType = this.params.shippingTypes.isEmpty() ? "" :
                TextUtils.join(", ", this.params.shippingTypes);
        result = result + "shippingType: " + shippingType + ", ";

        result = result + "scoreThreshold: " + this.params.scoreThreshold + ", ";
        // The last field has no trailing separator.
        result = result + "isResearch: " + this.params.isResearch;

        return result;
    }

    /**
     * Defaults: shop 0, empty keyword, first 50 results from index 0, score threshold 0.8, no
     * filters.
     */
    static final class SearchParams
    {
        // parameters
        int shopId = 0;
        String keyword = "";
        SortType orderBy = SortType.c;
        int startIndex = 0;
        int maxCount = 50;
        boolean displayScore = false;

        // filters
        public String shopCategoryId = "";

        /**
         * Prices are held as strings; an empty string means no bound and is what hasActiveFilters
         * tests.
         */
        public String minPrice = "";
        public String maxPrice = "";

        public ArrayList<String> payTypes = new ArrayList<>();
        public ArrayList<String> shippingTypes = new ArrayList<>();

        double scoreThreshold = 0.8;
        boolean isResearch = true;

        public SearchParams() {
        }
    }
}
