/*
 * Declares the client contract for a shop's web API as a Retrofit interface. Each method maps to
 * one HTTP endpoint, and its annotations fix the verb, the path and where each argument goes: a
 * URL path segment, the query string, a form field or a serialized body. The return type names the
 * model that the configured converter turns the response into. Retrofit builds the implementation
 * at runtime, so all calls share only the base URL, HTTP client and converters of the Retrofit
 * instance that creates this service. Under Retrofit's RxJava adapter each rx.Observable performs
 * its request when subscribed, not when the method is called, and resubscribing sends the request
 * again.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.activity.ActivityDetail;
import com.torlanix.data.model.activity.ActivityList;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.infomodule.InfoModuleRecommandation;
import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetail;
import com.torlanix.data.model.infomodule.albumlist.AlbumModule;
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetail;
import com.torlanix.data.model.infomodule.articlelist.ArticleModule;
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetail;
import com.torlanix.data.model.infomodule.videolist.VideoModule;
import com.torlanix.data.model.locationwizard.LocationWizardBeaconInfoRoot;
import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot;
import com.torlanix.data.model.login.VipMemberBenefitsModel;
import com.torlanix.data.model.memberzone.CrmMemberTierData;
import com.torlanix.data.model.memberzone.CrmShopMemberCard;
import com.torlanix.data.model.memberzone.PresentStatus;
import com.torlanix.data.model.memberzone.ShippingStatus;
import com.torlanix.data.model.memberzone.ThirdPartyTradeOrderRoot;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.memberzone.VipMemberItemData;
import com.torlanix.data.model.memberzone.VipMemberPostData;
import com.torlanix.data.model.memberzone.VipShopInfo;
import com.torlanix.data.model.newlbs.DONETLbsList;
import com.torlanix.data.model.newo2o.CityAreaListRoot;
import com.torlanix.data.model.newo2o.LocationListByCityRoot;
import com.torlanix.data.model.newo2o.LocationListRoot;
import com.torlanix.data.model.notify.EmailNotification;
import com.torlanix.data.model.notify.EmailNotificationData;
import com.torlanix.data.model.notify.NotifyProfileInputData;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.data.model.notify.UpdateEmailNotification;
import com.torlanix.data.model.openapp.AppNotificationData;
import com.torlanix.data.model.openapp.AppProfile;
import com.torlanix.data.model.promotion.FreeGiftSalePage;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.promotion.basket.Basket;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.referee.LocationRefereeSetting;
import com.torlanix.data.model.referee.RefereeEmployeeList;
import com.torlanix.data.model.referee.RefereeInsert;
import com.torlanix.data.model.referee.RefereeLocationList;
import com.torlanix.data.model.reward.MemberRewardPointRoot;
import com.torlanix.data.model.reward.RewardPointDetailRoot;
import com.torlanix.data.model.reward.RewardPointRoot;
import com.torlanix.data.model.salepage.SalePageListByIds;
import com.torlanix.data.model.salepage.SalePagePrice;
import com.torlanix.data.model.salepage.SalePageRealTimeDatum;
import com.torlanix.data.model.salepage.SellingQty;
import com.torlanix.data.model.salepage.SkuPostRawData;
import com.torlanix.data.model.search.SearchTerm;
import com.torlanix.data.model.search.ShopCategoryListBySearch;
import com.torlanix.data.model.search.ShopHotKeywordList;
import com.torlanix.data.model.search.ShopPayTypeAndShippingTypeList;
import com.torlanix.data.model.search.ShopSalePageBySearch;
import com.torlanix.data.model.shopapp.ShopStatus;
import com.torlanix.data.model.shopintroduction.ShopInformation;
import com.torlanix.data.model.shoppingcart.v4.LocationListForPickup;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.trace.TraceSalePageList;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths that begin with "/" replace the whole path of the base URL and keep only its scheme and
 * host. The two paths written without a leading slash resolve relative to the base URL's own path,
 * so moving the base URL into a subdirectory changes only those two.
 */
public interface WebApiService {

    /**
     * Query names are sent exactly as written, so this one uses lower-case "shopid" while most
     * others use "shopId"; renaming either changes what the server receives. For example,
     * checkAppIsEnable(7, "X") posts to /webapi/Shop/CheckAppIsEnable/?shopid=7&OSType=X with no
     * form fields.
     */
    @POST("/webapi/Shop/CheckAppIsEnable/")
    Observable<ShopStatus> checkAppIsEnable(@Query("shopid") int shopid, @Query("OSType") String type);

    /**
     * Whichever converter the Retrofit instance registers turns the SKU object into the request
     * body, and the reply must be a list that the converter can map into SellingQty items.
     */
    @POST("/webapi/ProductStock/GetSellingQtyListNew/")
    Observable<ArrayList<SellingQty>> getSellingQtyListNew(@Body SkuPostRawData skuPostRawData);

    @POST("/webapi/notificationcenter/getfrontendCount/")
    Observable<Integer> getFrontendCount(@Query("shopId") int shopId);

    /**
     * startIndex and maxCount are passed through unchanged, so the caller owns the paging
     * arithmetic.
     */
    @POST("/webapi/notificationcenter/getfrontendList/")
    Observable<ArrayList<NotifyMessage>> getFrontendList(@Query("shopId") int shopId, @Query("startIndex") int startIndex, @Query("maxCount") int maxCount);

    @GET("/webapi/Activity/GetActivityList")
    Observable<ActivityList> getActivityList(@Query("shopId") int shopId);

    @GET("/webapi/Activity/GetActivityDetail/{activityId}")
    Observable<ActivityDetail> getActivityDetail(@Path("activityId") int activityId, @Query("shopId") int shopId);

    /**
     * Both identifiers travel in the query string, and the POST declares no body.
     */
    @POST("/webapi/TraceSalePageList/DeleteItem/")
    Observable<String> deleteItem(@Query("salePageId") int salePageId, @Query("shopId") int shopId);

    @FormUrlEncoded
    @POST("/webapi/APPNotification/UpdateAppAdTrackingId")
    Observable<ReturnCode> getUpdateAdTrackingId(@Field("guId") String guId, @Field("adTrackingId") String adTrackingId);

    /**
     * The field name here is "GUID", which differs in case from "guId" in the method above; each
     * name must match what its own endpoint reads.
     */
    @FormUrlEncoded
    @POST("/webapi/APPNotification/UpdateToken")
    Observable<ReturnCode> getNotifyUpdateTokenRequest(@Field("GUID") String guid, @Field("token") String token);

    /**
     * The configured converter serializes the map's entries as the body, so the keys the caller
     * puts in the map are exactly the keys sent.
     */
    @POST("/webapi/APPNotification/APPRegister")
    Observable<ReturnCode> getNotifyRegisterRequest(@Body Map<String, String> entitys);

    @POST("/webapi/APPNotification/SetAPPPushProfileDataV2/")
    Observable<ReturnCode> setAPPPushProfileDataV2(@Body NotifyProfileInputData entity);

    /**
     * This POST sends the GUID in the query string, unlike the form field used by
     * getNotifyUpdateTokenRequest.
     */
    @POST("/webapi/APPNotification/GetAllAppPhshProfileDataV2/")
    Observable<NotifyProfileReturnCode> getAllAppPhshProfileDataV2(@Query("GUID") String guid);

    /**
     * It takes no arguments, so the request is identical on every call and depends only on the
     * base URL and client setup.
     */
    @GET("/webapi/APPNotification/checkwebapistatus")
    Observable<AppNotificationData> getAppNotification();

    @GET("/WebAPI/APPNotification/GetMobileAppSettings/{shopId}")
    Observable<AppProfile> getAppSettings(@Path("shopId") int shopId);

    /**
     * This overloads the search method further down by parameter list, so an (int, String) call
     * binds here and returns shipping details. Its path has no leading slash, so it is appended to
     * the base URL's own path.
     */
    @GET("webapi/Shop/GetShopShippingDetailList/{shopId}")
    Observable<ShopShipping> getShopCategoryListBySearch(@Path("shopId") int shopId, @Query("appVer") String appVer);

    /**
     * The boxed Double lets a caller pass null coordinates, and Retrofit drops null query values,
     * so getLocationList(7, null, null) sends only ?shopId=7.
     */
    @GET("/webapi/LocationV2/GetLocationList")
    Observable<LocationListRoot> getLocationList(@Query("shopId") int shopId, @Query("lat") Double lat, @Query("lon") Double lon);

    @GET("/webapi/LocationV2/GetOverseaLocationList")
    Observable<LocationListByCityRoot> getOverseaLocationList(@Query("shopId") int shopId, @Query("startIndex") int startIndex, @Query("maxCount") int maxCount);

    /**
     * For example, getLocationListByArea(5, 12, 0, 20) sends GET
     * /webapi/LocationV2/GetLocationListByArea?shopId=5&areaId=12&startIndex=0&maxCount=20.
     */
    @GET("/webapi/LocationV2/GetLocationListByArea")
    Observable<LocationListByCityRoot> getLocationListByArea(@Query("shopId") int shopId, @Query("areaId") int areaId, @Query("startIndex") int startIndex, @Query("maxCount") int maxCount);

    /**
     * The Java parameter is cityId but the query key is lower-case "cityid"; only the annotation
     * decides the name on the wire.
     */
    @GET("/webapi/LocationV2/GetLocationListByCity")
    Observable<LocationListByCityRoot> getLocationListByCity(@Query("shopId") int shopId, @Query("cityid") int cityId, @Query("startIndex") int startIndex, @Query("maxCount") int maxCount);

    @GET("/webapi/LocationV2/GetCityAreaList")
    Observable<CityAreaListRoot> getCityAreaList(@Query("shopId") int shopId);

    /**
     * A null lat or lon is omitted from the URL, as in getLocationList.
     */
    @GET("/webapi/Lbs/GetLbsList")
    Observable<DONETLbsList> getLbsList(@Query("shopId") int shopId, @Query("lat") Double lat, @Query("lon") Double lon);

    /**
     * All eight values go into the query string of a POST. The two coupon IDs are primitive ints
     * and are always sent, while any null String among the other six is omitted.
     */
    @POST("/webapi/Location/AddLocationMemberRequest")
    Observable<LocationWizardBeaconInfoRoot> addLocationMemberRequest(
            @Query("uuid") String mUuid,
            @Query("major") String mMajor,
            @Query("minor") String mMinor,
            @Query("locationid") String mLocationid,
            @Query("memberid") String mMemberid,
            @Query("requestType") String mRequestType,
            @Query("couponId") int mCouponId,
            @Query("usercouponId") int mUsercouponId);

    @POST("/webapi/Location/GetMemberInfo")
    Observable<LocationWizardMemberInfoRoot> getMemberInfo();

    /**
     * The path segment is named salePageId while the argument is named curSkuId; whatever value is
     * passed is placed in the path unchanged apart from URL encoding.
     */
    @GET("/webapi/SalePage/GetIsGiftSalePage/{salePageId}")
    Observable<FreeGiftSalePage> getIsGiftSalePage(@Path("salePageId") int curSkuId);

    @GET("/webapi/AppReferee/GetAppRefereeProfile/")
    Observable<LocationRefereeSetting> getAppRefereeProfile(@Query("shopid") int shopId);

    @GET("/webapi/AppReferee/GetLocationList")
    Observable<RefereeLocationList> getAppRefereeLocationList(@Query("shopid") int shopId);

    @GET("/webapi/AppReferee/GetLocationEmployeeList/")
    Observable<RefereeEmployeeList> getLocationEmployeeList(@Query("shopid") int shopId, @Query("locationId") int mSelectedLocationId);

    @POST("/webapi/VipMember/GetVipShopInfo")
    Observable<VipShopInfo> getVipShopInfo(@Query("shopId") int shopId);

    /**
     * This GET carries the insert request in its query. empId is a boxed Integer, so null leaves
     * it out: insertAppReferee("g", 7, 3, null, true) sends
     * ?guid=g&shopId=7&locationId=3&isRequireLogin=true.
     */
    @GET("/webapi/AppReferee/InsertAppReferee/")
    Observable<RefereeInsert> insertAppReferee(@Query("guid") String mGuid,
                                               @Query("shopId") int mShopId,
                                               @Query("locationId") int mLocationId,
                                               @Query("empId") Integer mEmpId,
                                               @Query("isRequireLogin") boolean isRequireLogin);

    @POST("/webapi/CrmMember/GetCrmMemberTier/{shopId}")
    Observable<CrmMemberTierData> getCrmMemberTier(@Path("shopId") int shopId);

    /**
     * ids is one pre-built string, so joining several IDs is the caller's job. Retrofit
     * URL-encodes any reserved characters in it.
     */
    @POST("/webapi/SalePage/GetSalepageDataByIds/")
    Observable<SalePageListByIds> getSalepageDataByIds(@Query("ids") String ids);

    @GET("/webapi/Shop/GetShopInformation/{shopId}")
    Observable<ShopInformation> getShopInformation(@Path("shopId") int shopId, @Query("appVer") String appVer);

    /**
     * Price bounds, pay type and shipping type are Strings, so a caller can pass null to omit a
     * filter. scoreThreshold and isResearch are primitives and are always sent.
     */
    @GET("/webapi/SearchV2/GetShopCategoryListBySearch")
    Observable<ShopCategoryListBySearch> getShopCategoryListBySearch(@Query("shopId") int mShopId, @Query("keyword") String mKeyword, @Query("minPrice") String mMinPrice, @Query("maxPrice") String mMaxPrice, @Query("payType") String mPayType, @Query("shippingType") String mShippingType, @Query("scoreThreshold") double scoreThreshold, @Query("isResearch") boolean isResearch);

    /**
     * The "r" parameter is passed through exactly as given.
     */
    @GET("/webapi/SearchV2/GetShopPayTypeAndShippingTypeList")
    Observable<ShopPayTypeAndShippingTypeList> getShopPayTypeAndShippingTypeList(@Query("shopId") int mShopId, @Query("r") String r);

    @GET("/webapi/SearchV2/GetShopHotKeywordList")
    Observable<ShopHotKeywordList> getShopHotKeywordList(@Query("shopId") int mShopId, @Query("maxCount") int maxCount);

    /**
     * The thirteen query parameters bind by position, and several share a type (String or int), so
     * swapping neighbours still compiles; callers must match the order exactly. Null Strings such
     * as shopCategoryId are omitted, while the int, double and boolean values always appear.
     */
    @GET("/webapi/SearchV2/GetShopSalePageBySearch")
    Observable<ShopSalePageBySearch> getShopSalePageBySearch(@Query("shopId")int mShopId, @Query("keyword")String mKeyword, @Query("order")String mOrder, @Query("startIndex") int startIndex, @Query("maxCount") int maxCount, @Query("displayScore") boolean displayScore, @Query("shopCategoryId") String shopCategoryId, @Query("minPrice") String minPrice, @Query("maxPrice") String maxPrice, @Query("payType") String mPayType, @Query("shippingType") String mShippingType, @Query("scoreThreshold") double scoreThreshold, @Query("isResearch")boolean isResearch);

    /**
     * A form-encoded POST whose reply the converter maps into a list of SearchTerm.
     */
    @FormUrlEncoded
    @POST("/webapi/Search/GetShopSalePageTermListByKeyword")
    Observable<ArrayList<SearchTerm>> getShopSalePageTermListByKeyword(@Field("keyword") String mKeyword, @Field("shopId") int mShopId);

    /**
     * Path and query combine here: getHotSaleRanking(7, 10, "p") requests
     * /webapi/HotSaleRanking/GetHotSaleRankingList/7?maxCount=10&period=p.
     */
    @GET("/webapi/HotSaleRanking/GetHotSaleRankingList/{shopId}")
    Observable<SaleRanking> getHotSaleRanking(@Path("shopId") int shopId, @Query("maxCount") int maxCount, @Query("period") String period);

    /**
     * Id goes in the form body while startIndex and maxCount go in the URL. Because those two are
     * boxed Integers, either can be null to leave it out.
     */
    @FormUrlEncoded
    @POST("/webapi/Promotion/GetDetail")
    Observable<PromotionDetail> getPromotionDetailList(@Field("Id") int promotionId, @Query("startIndex") Integer startIndex, @Query("maxCount") Integer maxCount);

    @GET("/webapi/InfoModule/GetEditorPickList/")
    Observable<InfoModuleRecommandation> getInfoModuleRecommandation(@Query("shopId") int shopId);

    @GET("/webapi/InfoModuleV2/GetArticleDetail")
    Observable<InfoModuleArticleDetail> getArticleDetail(@Query("articleId") int articleId);

    /**
     * The article, video and album list calls share the shopId/startIndex/maxCount shape, while
     * their detail calls take only the item ID.
     */
    @GET("/webapi/InfoModuleV2/GetArticleList")
    Observable<ArticleModule> getArticleList(@Query("shopId") int shopId, @Query("startIndex") int startIndex, @Query("maxCount") int maxCount);

    @GET("/webapi/InfoModuleV2/GetVideoDetail")
    Observable<InfoModuleVideoDetail> getVideoDetail(@Query("videoId") int videoId);

    @GET("/webapi/InfoModuleV2/GetVideoList")
    Observable<VideoModule> getVideoList(@Query("shopId") int shopId, @Query("startIndex") int startIndex, @Query("maxCount") int maxCount);

    @GET("/webapi/InfoModuleV2/GetAlbumDetail")
    Observable<InfoModuleAlbumDetail> getAlbumDetail(@Query("albumId") int albumId);

    @GET("/webapi/InfoModuleV2/GetAlbumList")
    Observable<AlbumModule> getAlbumList(@Query("shopId") int shopId, @Query("startIndex") int startIndex, @Query("maxCount") int maxCount);

    /**
     * The query key here is "ShopId" with a capital S, unlike the "shopId" used elsewhere.
     */
    @GET("/webapi/LocationRewardPoint/GetRewardPointList")
    Observable<RewardPointRoot> getRewardPointList(@Query("ShopId") int shopId);

    @GET("/webapi/LocationRewardPoint/GetRewardPointDetail")
    Observable<RewardPointDetailRoot> getRewardPointDetail(@Query("RewardPointId") int rewardPointId);

    @GET("/webapi/LocationRewardPoint/GetMemberRewardPoint")
    Observable<MemberRewardPointRoot> getMemberRewardPoint(@Query("RewardPointId") int rewardPointId);

    @GET("/webapi/SalePage/GetSalePagePrice/{productId}")
    Observable<SalePagePrice> getSalePagePrice(@Path("productId") int productId);

    /**
     * It uses the same path pattern as getSalePagePrice but is sent as POST, so each annotation
     * must keep the verb its endpoint accepts.
     */
    @POST("/webapi/SalePage/GetSalePageRealTimeData/{productId}")
    Observable<SalePageRealTimeDatum> getSalePageRealTimeData(@Path("productId") int productId);

    @GET("/webAPI/VIPMember/GetThirdPartyTradesOrderConfiguration")
    Observable<ThirdPartyTradeOrderRoot> getThirdPartyTradesOrderConfiguration(
            @Query("shopId") int shopId);

    /**
     * This method and registerVIPMember send the same VipMemberPostData body type to different
     * paths, and bindingShopLocationVIPMember further down does the same.
     */
    @POST("/webapi/VIPMember/InsertOrUpdateVIPMember")
    Observable<ReturnCode> insertOrUpdateVIPMember(
            @Body VipMemberPostData postData);

    @POST("/webapi/VipMember/RegisterVIPMember")
    Observable<ReturnCode> registerVIPMember(@Body VipMemberPostData memmberPostData);

    @POST("/WebAPI/CrmShopMemberCard/GetCrmShopMemberCardInfo/{shopId}")
    Observable<CrmShopMemberCard> getCrmShopMemberCardInfo(@Path("shopId") int shopId);

    @POST("/webapi/VipMember/GetOpenCardPresentStatus")
    Observable<PresentStatus> getOpenCardPresentStatus(@Query("shopId") int mShopId, @Query("appVer") String appVer);

    @POST("/webapi/VipMember/GetBirthdayPresentStatus")
    Observable<PresentStatus> getBirthdayPresentStatus(@Query("shopId") int mShopId, @Query("appVer") String appVer);

    @POST("/webapi/VipMember/GetNonVIPOpenCardPresentStatus")
    Observable<PresentStatus> getNonVIPOpenCardPresentStatus(@Query("shopId") int mShopId, @Query("appVer") String mVersion);

    /**
     * memberCardId is a long, so IDs beyond int range are sent intact, and the boolean goes out as
     * true or false.
     */
    @GET("/webapi/VipMember/GetVIPMemberItemV2")
    Observable<VipMemberItemData> getVIPMemberItem(@Query("shopId") int shopId,
                                                   @Query("memberCardId") long memberCardId,
                                                   @Query("ruleEnum") int ruleEnum,
                                                   @Query("appVer") String appVer,
                                                   @Query("isDropDownListAddress") boolean isDropDownListAddress);

    /**
     * The discount argument is a String the caller has already prepared, sent as one form field;
     * nothing here serializes it.
     */
    @FormUrlEncoded
    @POST("/WebAPI/PromotionV2/Calculate")
    Observable<Basket> getBasketListAfterCalculate(@Field("promotionDetailDiscount") String promotionDetailDiscount,@Field("appVer") String appVer);

    /**
     * For example, getAddToShoppingCart(7, 1001L, 2002L, 3) posts the form body
     * shopId=7&salePageId=1001&saleProductSKUId=2002&qty=3.
     */
    @FormUrlEncoded
    @POST("/webapi/ShoppingCartV4/InsertItem/")
    Observable<ReturnCode> getAddToShoppingCart(@Field("shopId") int shopId, @Field("salePageId") long productId,
                                                @Field("saleProductSKUId") long curSkuId,
                                                @Field("qty") int count);

    @GET("/webapi/ShoppingCartV4/GetShoppingCart?source=AndroidApp&channel=Brand&device=Mobile")
    Observable<String> getShoppingCart(@Query("shopId") int shopId, @Query("appVer") String appVer);

    /**
     * shopId is a String form field here, whereas the other cart calls take an int.
     */
    @FormUrlEncoded
    @POST("/webapi/ShoppingCartV2/GetCount")
    Observable<String> getShoppingCartItemCount(@Field("shopId") String shopId);

    /**
     * The cart goes as one pre-built String form field and comes back as a String for the caller
     * to parse. requestPayProcess below sends a field of the same name.
     */
    @FormUrlEncoded
    @POST("/webapi/ShoppingCartV4/Calculate")
    Observable<String> calculateShoppingCart(@Field("shoppingCart") String shoppingCart, @Field("appVer") String appVer);

    /**
     * Four int form fields identify the item, with salePageSeq sent alongside the SKU ID.
     */
    @FormUrlEncoded
    @POST("/webapi/ShoppingCartV2/RemoveItem/")
    Observable<String> getShoppingCartRemoveItem(@Field("shopId") int shopId, @Field("salePageId") int salePageId,
                                                  @Field("saleProductSKUId") int saleProductSKUId, @Field("salePageSeq") int salePageSeq);

    /**
     * It posts to the GetCount path with shopId in the query and converts the reply to an Integer.
     */
    @POST("/webapi/TraceSalePageList/GetCount/")
    Observable<Integer> traceSalePageList(@Query("shopId") int shopId);

    /**
     * A null searchKey is left out of the query, so the same call can list locations with or
     * without a search term.
     */
    @GET("/WebAPI/LocationV2/GetLocationListForPickup")
    Observable<LocationListForPickup> getShoppingCartLocationList(@Query("shopId") int shopId,
                                                                     @Query("startIndex") int startIndex,
                                                                     @Query("maxCount") int maxCount,
                                                                     @Query("searchKey") String searchKey);

    /**
     * qty is a single String form field, and its contents are passed as given.
     */
    @FormUrlEncoded
    @POST("/webapi/ShoppingCartV3/UpdateShoppingCartQty")
    Observable<ReturnCode> updateShoppingCartQty(@Field("qty") String qty);

    /**
     * Both IDs are sent as String form fields, whereas deleteItem sends them as int query
     * parameters.
     */
    @FormUrlEncoded
    @POST("/webapi/TraceSalePageList/InsertItem/")
    Observable<String> getTraceSalePageInsertItem(@Field("salePageId") String salePageId, @Field("shopId") String shopId);

    @POST("/webapi/TraceSalePageList/GetDataList")
    Observable<TraceSalePageList> getDataList(@Query("shopId") int shopId);

    /**
     * With no leading slash, this path resolves under the base URL's own path, and its query keys
     * are capitalized (OrderBy, StartIndex, MaxCount).
     */
    @GET("WebAPI/PromotionV2/GetList/{shopId}")
    Observable<PromotionDiscount> getShopPromotionDiscountList(@Path("shopId") int shopId, @Query("OrderBy") String orderBy, @Query("StartIndex") int startIndex, @Query("MaxCount") int maxCount);

    /**
     * Each path segment is filled by its matching annotation name, so (7, 55) yields
     * /WebAPI/PromotionV2/GetListForCrmMemberTier/7/55.
     */
    @GET("/WebAPI/PromotionV2/GetListForCrmMemberTier/{shopId}/{memberCardId}")
    Observable<PromotionDiscount> getListForCrmMemberTier(@Path("shopId") int shopId, @Path("memberCardId") int memberCardId);

    /**
     * isBinding is sent as the form value true or false, next to shopId.
     */
    @FormUrlEncoded
    @POST("/webapi/VipMember/GetVipInfo")
    Observable<VipMemberDataRoot> getVipInfo(@Field("shopId") int shopId,
                                             @Field("isBinding") boolean isBinding);

    @GET("/webapi/MemberTradesOrder/GetShippingStatusForUser")
    Observable<ShippingStatus> getShippingStatusForUser(@Query("shopId") int shopId);

    /**
     * app 發送會員 token 給 api 做 merge member
     */
    @POST("/webapi/Auth/MergeMemberFavorites")
    Observable<String> mergeMemberFavorites();

    /**
     * The prepared cart string is the only form field, and the reply converts to a ReturnCode.
     */
    @FormUrlEncoded
    @POST("/webapi/PayV2/RequestPayProcessUrlV2")
    Observable<ReturnCode> requestPayProcess(@Field("shoppingCart") String shoppingCart);

    @GET("/WebApi/VipMember/GetVipMemberBenefits")
    Observable<VipMemberBenefitsModel> getVipMemberBenefits(@Query("shopId") int shopId);

    @POST("/webapi/VipMember/BindingShopLocationVIPMember")
    Observable<ReturnCode> bindingShopLocationVIPMember(@Body VipMemberPostData sendObject);

    @GET("/WebAPI/VipMember/GetVipMemberEmailNotification/{shopId}")
    Observable<EmailNotification> getEmailNotificationSetting(@Path("shopId") int shopId);

    /**
     * shopId appears in the URL while the notification data is serialized as the request body.
     */
    @POST("/WebAPI/VipMember/UpdateVipMemberEmailNotification")
    Observable<UpdateEmailNotification> updateEmailNotificationSetting(@Query("shopId") int shopId
            , @Body EmailNotificationData emailNotificationData);

}
