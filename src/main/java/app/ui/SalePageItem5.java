/*
 * Flat, publicly mutable model for one sale page, built only through create from a sale page
 * wrapper and real-time price data. Both prices come from the real-time datum, and every other
 * field comes from the wrapper or the labels argument. The buyer list link is made absolute, and
 * kept, only when the wrapper allows showing the trade order list.
 */
package app.ui;

import android.support.annotation.Nullable;

import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.data.model.salepage.SalePageMajor;
import com.torlanix.data.model.salepage.SalePageRealTimeDatum;
import com.torlanix.product.SalePageWrapper;

import java.util.ArrayList;
import java.util.List;

public class SalePageItem5 implements ECouponEventMarker {

    /**
     * The wrapper's lists and the labels are stored as the same references, not copied, and labels
     * may be null.
     */
    public static SalePageItem5 create(
            int position,
            SalePageWrapper salePageWrapper,
            SalePageRealTimeDatum salePageRealTimeDatum,
            @Nullable ArrayList<String> labels) {

        // Joins the relative path to the app origin, so a path "/trades/1" becomes the origin
        // followed by "/trades/1". When showTradesOrderList is false the link is null.
        String buyerListUrl = salePageWrapper.showTradesOrderList ? GsonHolder.getAppOrigin() + salePageWrapper.buyerListUrl : null;

        return new SalePageItem5(
                position,
                buyerListUrl,
                salePageWrapper.imageList,
                salePageWrapper.title,
                salePageRealTimeDatum.getPrice(),
                salePageRealTimeDatum.getSuggestPrice(),
                salePageWrapper.statusDef,
                salePageWrapper.displayExcludeECouponDiscount,
                salePageWrapper.showSoldQty,
                salePageWrapper.soldQty,
                salePageWrapper.majorList,
                salePageWrapper.sellingStartDateTime,
                labels,
                salePageWrapper.videoUrl,
                salePageWrapper.mainVideoUrl
        );
    }


    /**
     * Private, so instances come only from create.
     */
    private SalePageItem5(final int position,
                          @Nullable String buyerListUrl,
                          @Nullable ArrayList<SalePageImage> imageList,
                          @Nullable String title,
                          double price,
                          double suggestPrice,
                          @Nullable String statusDef,
                          boolean displayExcludeECouponDiscount,
                          boolean showSoldQty,
                          int soldQty,
                          ArrayList<SalePageMajor> majorList,
                          TorlanixDate sellingStartDateTime,
                          @Nullable ArrayList<String> labels,
                          @Nullable String videoUrl,
                          @Nullable String mainVideoUrl) {
        this.position = position;
        this.buyerListUrl = buyerListUrl;
        this.imageList = imageList;
        this.title = title;
        this.price = price;
        this.suggestPrice = suggestPrice;

        this.statusDef = statusDef;
        this.displayExcludeECouponDiscount = displayExcludeECouponDiscount;

        this.showSoldQty = showSoldQty;
        this.soldQty = soldQty;

        this.majorList = majorList;

        this.sellingStartDateTime = sellingStartDateTime;

        this.labels = labels;

        this.videoUrl = videoUrl;
        this.mainVideoUrl = mainVideoUrl;
    }

    public int position;

    @Nullable
    public String buyerListUrl;

    @Nullable
    public ArrayList<SalePageImage> imageList;

    @Nullable
    public String title;

    /**
     * Selling price from the real-time datum, not from the wrapper.
     */
    public double price;

    public double suggestPrice;

    @Nullable
    public String statusDef;

    public boolean displayExcludeECouponDiscount;

    public boolean showSoldQty;

    /**
     * Set even when showSoldQty is false, so readers must check that flag before showing it.
     */
    public int soldQty;

    public ArrayList<SalePageMajor> majorList;

    public TorlanixDate sellingStartDateTime;

    /**
     * Declared as List, though create always passes an ArrayList or null.
     */
    @Nullable
    public List<String> labels;

    @Nullable
    public String videoUrl;

    @Nullable
    public String mainVideoUrl;
}
