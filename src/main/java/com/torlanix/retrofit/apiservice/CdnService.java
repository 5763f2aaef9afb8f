/*
 * Declares Retrofit GET endpoints for announcements, home layout templates, shop details and
 * categories, sale pages, official info modules, recommendations and promotions. Each method
 * returns an RxJava Observable of the parsed model or list. Ids are substituted into path
 * segments, and paging or sorting values go into query parameters. Paths that start with a slash
 * resolve from the host root of the base URL. The promotion discount list path has no leading
 * slash, so it resolves relative to the base URL's own path. Path segment case varies between
 * webapi, WebAPI and Webapi, and each string is sent exactly as written.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.appmain.Announcement;
import com.torlanix.data.model.category.SalePageListReturnCode;
import com.torlanix.data.model.category.ShopCategoryList;
import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.layout.RecommendSalePageListReturnCode;
import com.torlanix.data.model.promotion.PromotionListReturnCode;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.data.model.promotion.v2.PromoteSalePage;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageMoreInfo;
import com.torlanix.data.model.salepagev2info.SalePageAdditionalInfo;
import com.torlanix.data.model.salepagev2info.SalePageV2Info;
import com.torlanix.data.model.shopapp.ShopContractSetting;
import com.torlanix.data.model.shopinfo.ShopIntroduction;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * All endpoints are reads, and none takes a request body.
 */
public interface CdnService {

    // Main
    @GET("/webapi/AppAnnouncement/GetAppAnnouncementList/{shopId}/{platform}")
    Observable<Announcement> getAppAnnouncementList(@Path("shopId") int shopId, @Path("platform") String platform,
            @Query("appVersion") String appVersion, @Query("osVersion") String OSVersion);

    // LayoutTemplateData
    @GET("/webapi/LayoutTemplateData/GetShopHomeAllLoayoutTemplateData/{shopId}")
    Observable<ArrayList<LayoutTemplateCodeAndData>> getShopAllHomeLayoutTemplate(@Path("shopId") int shopId);

    /**
     * The string adCode is placed in the path. Retrofit URL-encodes path values by default.
     */
    @GET("/webapi/LayoutTemplateData/GetLayoutTemplateData/{shopId}/{adCode}")
    Observable<ArrayList<LayoutTemplateData>> getLayoutTemplateData(@Path("shopId") int shopId,
                                                                    @Path("adCode") String adCode);

    // Shop
    @GET("/webapi/Shop/GetShopintroduction/{shopId}")
    Observable<ShopIntroduction> getShopIntroduction(@Path("shopId") int shopId);

    /**
     * @param shopId shop id
     * @return {@link ShopCategoryList}
     */
    @GET("/webapi/Shop/GetShopCategoryListV2/{shopId}")
    Observable<ShopCategoryList> getShopCategoryList(@Path("shopId") int shopId);

    /**
     * Fetches the contract setting for one shop by its id.
     */
    @GET("/WebAPI/Shop/GetShopContractSetting/{shopId}")
    Observable<ShopContractSetting> getShopContractSetting(@Path("shopId") int shopId);

    // ShopCategory
    @GET("/webapi/SalePage/GetSalePage/{id}")
    Observable<SalePage> getSalePage(@Path("id") int salePageId);

    /**
     * Takes an int id in the path, the same form used by getSalePage.
     */
    @GET("/webapi/SalePage/GetSalePageMoreInfo/{productId}")
    Observable<SalePageMoreInfo> getSalePageMoreInfo(@Path("productId") int productId);

    /**
     * orderBy is sent under the query key o and skipId under sid.
     */
    @GET("/webapi/SalePage/GetSalePageHotListByShopCategoryId/{categoryId}")
    Observable<SalePageHotList> getSalePageHotListByShopCategoryId(@Path("categoryId") int categoryId,
                                                                   @Query("o") String orderBy,
                                                                   @Query("sid") int skipId);

    /**
     * Both the shop id and the category id go in the path, and there are no query parameters.
     */
    @GET("/webapi/ShopCategory/GetPromotionList/{shopId}/{shopCategoryId}")
    Observable<PromotionListReturnCode> getPromotionList(@Path("shopId") int shopId,
                                                         @Path("shopCategoryId") int shopCategoryId);

    /**
     * Paging uses startIndex and maxCount. The boolean is sent as the text true or false.
     */
    @GET("/webapi/ShopCategory/GetSalePageList/{shopId}/{shopCategoryId}")
    Observable<SalePageListReturnCode> getSalePageListByShopCategory(@Path("shopId") int shopId,
                                                                     @Path("shopCategoryId") int shopCategoryId,
                                                                     @Query("maxCount") int maxCount,
                                                                     @Query("order") String orderBy,
                                                                     @Query("startIndex") int startIndex,
                                                                     @Query("isCuratorable") boolean isCuratorable);
    /**
     * Takes the same shop and sale page path ids as the additional-info call.
     */
    @GET("/webapi/SalePageV2/GetSalePageV2Info/{shopId}/{salePageId}")
    Observable<SalePageV2Info> getSalePageV2Info(@Path("shopId") int shopId, @Path("salePageId") int salePageId);

    /**
     * The fixed source query is part of the annotation URL, so it is sent with every call
     * alongside the two path ids.
     */
    @GET("/webapi/SalePageV2/GetSalePageAdditionalInfo/{shopId}/{salePageId}?source=androidapp")
    Observable<SalePageAdditionalInfo> getSalePageAdditionalInfo(@Path("shopId") int shopId, @Path("salePageId") int salePageId);

    // FanPage
    @GET("/webapi/Official/GetInfoModuleForApp/{shopId}")
    Observable<ArrayList<InfoModuleItemOfficial>> getInfoModuleOfficial(
            @Path("shopId") int shopId, @QueryMap Map<String, String> options);

    // Home
    @GET("/webapi/SalePage/GetOfficialRecommendSalePageList/{shopId}")
    Observable<RecommendSalePageListReturnCode> getRecommendSalePageList(@Path("shopId") int shopId,
                                                                         @QueryMap Map<String, String> options);

    // Promotion
    @GET("/WebAPI/PromotionV2/GetDetail/{promotionId}")
    Observable<PromotionV2Detail> getPromotionDetailV2(@Path("promotionId") int promotionId);

    /**
     * categoryId, startIndex and maxCount are query parameters used to page the sale pages of one
     * promotion.
     */
    @GET("/WebAPI/PromotionV2/GetSalePageList/{shopId}/{promoteId}")
    Observable<PromoteSalePage> getPromoteSalePageList(@Path("shopId") int shopId,
                                                       @Path("promoteId") int promoteId,
                                                       @Query("categoryId") int categoryId,
                                                       @Query("startIndex") int startIndex,
                                                       @Query("maxCount") int maxCount);

    // for 優惠&活動
    @GET("WebAPI/PromotionV2/GetList/{shopId}")
    Observable<PromotionDiscount> getShopPromotionDiscountList(@Path("shopId") int shopId,
                                                               @Query("orderBy") String orderBy,
                                                               @Query("startIndex") int startIndex,
                                                               @Query("maxCount") int maxCount,
                                                               @Query("typeDef") String typeDef);
}
