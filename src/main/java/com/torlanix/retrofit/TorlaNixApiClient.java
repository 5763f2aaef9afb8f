/*
 * Holds seven injected service objects in one shared instance and exposes backend calls as static
 * methods that each return an rx Observable. initialize must run first, because every other method
 * reads its service fields through that instance, and a call made before it throws
 * NullPointerException. Most methods pass their arguments to one service method and send the
 * result through a new IoToMainTransformer. A few reshape their input first: they flatten id lists
 * into comma-separated text, expand objects into indexed form keys, encrypt and sign a push
 * registration, or zip two CDN reads into one result. setCdnService can later replace only the CDN
 * service on the shared instance.
 */
package com.torlanix.retrofit;

import com.torlanix.data.aes.CipherData;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.activity.ActivityDetail;
import com.torlanix.data.model.activity.ActivityList;
import com.torlanix.data.model.apirequest.InfoModuleOfficialValues;
import com.torlanix.data.model.apirequest.RecommendSalePageListValue;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.appmain.Announcement;
import com.torlanix.data.model.category.SalePageListReturnCode;
import com.torlanix.data.model.category.ShopCategoryList;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberList;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.data.model.ecoupon.ECouponStatusList;
import com.torlanix.data.model.fanpage.FBContainer;
import com.torlanix.data.model.fanpage.FBLogin;
import com.torlanix.data.model.infomodule.InfoModuleClientOfficial;
import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.infomodule.InfoModuleRecommandation;
import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetail;
import com.torlanix.data.model.infomodule.albumlist.AlbumModule;
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetail;
import com.torlanix.data.model.infomodule.articlelist.ArticleModule;
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetail;
import com.torlanix.data.model.infomodule.videolist.VideoModule;
import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.layout.RecommendSalePageListReturnCode;
import com.torlanix.data.model.locationwizard.LocationWizardBeaconInfoRoot;
import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;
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
import com.torlanix.data.model.notify.NotifyRegister;
import com.torlanix.data.model.notify.UpdateEmailNotification;
import com.torlanix.data.model.openapp.AppNotificationData;
import com.torlanix.data.model.openapp.AppProfile;
import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.data.model.php.PhpCouponTakeStatus;
import com.torlanix.data.model.php.PhpCouponUseStatus;
import com.torlanix.data.model.promotion.FreeGiftSalePage;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.promotion.PromotionListReturnCode;
import com.torlanix.data.model.promotion.basket.Basket;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.data.model.promotion.v2.PromoteSalePage;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.referee.LocationRefereeSetting;
import com.torlanix.data.model.referee.RefereeEmployeeList;
import com.torlanix.data.model.referee.RefereeInsert;
import com.torlanix.data.model.referee.RefereeLocationList;
import com.torlanix.data.model.reward.MemberRewardPointRoot;
import com.torlanix.data.model.reward.RewardPointDetailRoot;
import com.torlanix.data.model.reward.RewardPointRoot;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageListByIds;
import com.torlanix.data.model.salepage.SalePagePrice;
import com.torlanix.data.model.salepage.SalePageRealTimeDatum;
import com.torlanix.data.model.salepage.SellingQty;
import com.torlanix.data.model.salepage.SkuPostRawData;
import com.torlanix.data.model.salepagev2info.SalePageV2;
import com.torlanix.data.model.search.SearchTerm;
import com.torlanix.data.model.search.ShopCategoryListBySearch;
import com.torlanix.data.model.search.ShopHotKeywordList;
import com.torlanix.data.model.search.ShopPayTypeAndShippingTypeList;
import com.torlanix.data.model.search.ShopSalePageBySearch;
import com.torlanix.data.model.shopapp.ShopContractSetting;
import com.torlanix.data.model.shopapp.ShopStatus;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.data.model.shopintroduction.ShopInformation;
import com.torlanix.data.model.shoppingcart.v4.LocationListForPickup;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.trace.TraceSalePageList;
import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.FacebookApiService;
import com.torlanix.retrofit.apiservice.LoginApiService;
import com.torlanix.retrofit.apiservice.TrackService;
import com.torlanix.retrofit.apiservice.WebApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.CryptoHelper;
import app.ui.GsonHolder;
import app.ui.IoToMainTransformer;
import app.ui.SalePageInfoCombiner;

import retrofit2.http.Query;

import rx.Observable;

/**
 * Callers never hold an instance: the constructor is private, the instance field has no getter,
 * and the whole API is static.
 */
public class TorlaNixApiClient {

    // instance
    private static TorlaNixApiClient instance;

    // Retrofit2 declare
    private WebApiService webApiService;
    /**
     * Service behind the coupon calls whose replies map to the Php models: list, detail, take,
     * use, serial number and my-coupon.
     */
    private Api2Service api2Service;
    /**
     * Service for e-coupons: member lists, detail, status list, and attaching a coupon to the
     * member by id or by code.
     */
    private ECouponService eCouponService;
    /**
     * CDN service for catalogue, layout, promotion and sale page reads. It is the only service
     * that can be replaced on its own, through setCdnService.
     */
    private CdnService cdnService;
    /**
     * Used only by the three Facebook Graph calls: app token, object data and photos.
     */
    private FacebookApiService facebookApiService;
    /**
     * Service for registration, verify-code, phone-dial verify, password reset and change, and
     * login for Facebook, phone and third-party members.
     */
    private LoginApiService loginApiService;
    // Track API
    private TrackService trackService;


    /**
     * Private, so the only instance is the one initialize creates and stores in the static field.
     */
    private TorlaNixApiClient() {
    }

    /**
     * Sets up the shared client, so it must be called before any other static method. It can be
     * called again: the instance is created only once, but every call overwrites all seven service
     * references. The arguments are positional and trackService comes fourth here, so check the
     * order when adding a service.
     */
    public static void initialize(WebApiService webApiService
            , Api2Service api2Service
            , ECouponService eCouponService
            , TrackService trackService
            , CdnService cdnService
            , FacebookApiService facebookApiService
            , LoginApiService loginApiService
    ) {

        // The null check keeps the first instance, so a service set through setCdnService lasts
        // only until the next initialize overwrites cdnService.
        if (instance == null) {
            instance = new TorlaNixApiClient();
        }

        // Every field is reassigned on each call. If a caller passes null for a service, any later
        // method that uses that service throws NullPointerException.
        instance.webApiService = webApiService;
        instance.api2Service = api2Service;
        instance.eCouponService = eCouponService;
        instance.cdnService = cdnService;
        instance.facebookApiService = facebookApiService;
        instance.loginApiService = loginApiService;
        instance.trackService = trackService;
    }

    /**
     * Replaces only the CDN service; the other six stay as initialize left them. Throws
     * NullPointerException if initialize has not run yet, because instance is still null.
     */
    public static void setCdnService(CdnService cdnService) {
        instance.cdnService = cdnService;
    }

    /**
     * Takes no arguments, so nothing from the caller shapes this web API read of app notification
     * data.
     */
    public static Observable<AppNotificationData> fetchAppNotification() {
        return instance.webApiService.getAppNotification().compose(new IoToMainTransformer<AppNotificationData>());
    }

    /**
     * Reads the app profile settings from the web API and emits them as an AppProfile model.
     */
    public static Observable<AppProfile> fetchAppSettings(int shopId) {
        return instance.webApiService.getAppSettings(630).compose(new IoToMainTransformer<AppProfile>());
    }

    /**
     * The cart contents arrive as a String rather than a model, so parsing is left to the caller.
     * buyerToken is passed through unchanged.
     */
    public static Observable<String> fetchShoppingCart(int shopId, String buyerToken) {
        return instance.webApiService.getShoppingCart(630, buyerToken)
                .compose(new IoToMainTransformer<String>());
    }

    /**
     * qty is sent as one String. Its required format is set by the web API, not checked here.
     */
    public static Observable<ReturnCode> updateShoppingCartQty(String qty) {
        return instance.webApiService.updateShoppingCartQty(qty)
                .compose(new IoToMainTransformer<ReturnCode>());
    }

    /**
     * Both ids become decimal text, and the service takes them in the opposite order, salepageId
     * first and then gshopId. For example, (gshopId 7, salepageId 1200) is sent as ("1200", "7").
     */
    public static Observable<String> fetchTraceSalePageInsertItem(int gshopId, int salepageId) {
        return instance.webApiService.getTraceSalePageInsertItem(String.valueOf(salepageId), String.valueOf(gshopId)).compose(new IoToMainTransformer<String>());
    }

    /**
     * Removes a cart line identified by sale page and SKU. totalNumber and shopId are passed
     * through unchanged, and the reply stays a raw String.
     */
    public static Observable<String> removeShoppingCartItem(int salePageId, int skuId, int totalNumber, int shopId) {
        return instance.webApiService.getShoppingCartRemoveItem(salePageId, skuId, totalNumber, shopId)
                .compose(new IoToMainTransformer<String>());
    }

    /**
     * shopId is sent as text, so 42 becomes "42", because the service method takes a String.
     */
    public static Observable<String> fetchShoppingCartItemCount(int shopId) {
        return instance.webApiService.getShoppingCartItemCount(String.valueOf(shopId))
                .compose(new IoToMainTransformer<String>());
    }

    /**
     * stringNameValuePairs is an already-encoded String built by the caller; this method neither
     * builds nor checks it. fetchBasketListAfterCalculate sends the same two values but maps the
     * reply to a Basket.
     */
    public static Observable<String> calculateShoppingCart(String buyerToken, String stringNameValuePairs) {
        return instance.webApiService.calculateShoppingCart(buyerToken, stringNameValuePairs)
                .compose(new IoToMainTransformer<String>());

    }

    /**
     * Starts the pay process for the cart tied to buyerToken. The outcome comes back only as a
     * ReturnCode.
     */
    public static Observable<ReturnCode> requestPayProcess(String buyerToken) {
        return instance.webApiService.requestPayProcess(buyerToken)
                .compose(new IoToMainTransformer<ReturnCode>());
    }

    /**
     * Registers a device for push by sending an encrypted and signed JSON body instead of plain
     * fields. The steps must stay in this order: serialize, encrypt, take the timestamp, then sign
     * both. The signature covers both the timestamp and the ciphertext.
     */
    public static Observable<ReturnCode> registerNotify(String udid, int shopId, String token) {
        // The registration fields are collected on one NotifyRegister so Gson can serialize them
        // together. platformID is always the literal "Android" in this client.
        NotifyRegister notifyRegister = new NotifyRegister();
        notifyRegister.UDID = udid;
        notifyRegister.ShopID = 630;
        notifyRegister.platformID = "Android";
        notifyRegister.token = token;

        // What gets encrypted is this JSON text, not the object.
        String entityString = GsonHolder.gson.toJson(notifyRegister);
        // One CryptoHelper from the shared config does both the encryption and the signing below.
        CryptoHelper aesCipher = GsonHolder.getConfig().aesCipher;
        CipherData cipherData = new CipherData();
        // cipherText must be set before signing, because sign takes it as its second input.
        cipherData.cipherText = aesCipher.encrypt(entityString);
        // Gives seconds since the epoch plus a fixed 28800-second offset, as text. Integer
        // division drops the milliseconds first: 1000000000123 ms gives 1000000000 + 28800 =
        // "1000028800".
        String timeStamp = Long.toString((System.currentTimeMillis() / 1000L) + 28800L);
        cipherData.timeStamp = timeStamp;
        // The signature covers the exact timeStamp string and ciphertext placed in the map below,
        // so neither may change after this line.
        cipherData.signature = aesCipher.sign(timeStamp, cipherData.cipherText);

        // The three values go in a flat name-to-value map. HashMap order does not matter because
        // each value is stored under its own name.
        Map<String, String> params = new HashMap<String, String>();
        params.put("timeStamp", cipherData.timeStamp);
        params.put("cipherText", cipherData.cipherText);
        params.put("signature", cipherData.signature);

        // The CipherData object only staged the values; the call itself receives the map built
        // above.
        return instance.webApiService.getNotifyRegisterRequest(params).compose(new IoToMainTransformer<ReturnCode>());
    }

    /**
     * Updates the token for an existing device id. Unlike registerNotify, nothing is encrypted or
     * signed here.
     */
    public static Observable<ReturnCode> updateNotifyToken(String torlanixUDID, String token) {
        return instance.webApiService.getNotifyUpdateTokenRequest(torlanixUDID, token).compose(new IoToMainTransformer<ReturnCode>());
    }

    /**
     * Goes to the e-coupon service rather than the web API and keeps the reply as a raw String.
     */
    public static Observable<String> fetchMemberECouponListByUsingDateTime(int shopId) {
        return instance.eCouponService.getMemberECouponListByUsingDateTime(shopId).compose(new IoToMainTransformer<String>());
    }

    /**
     * The promotion list comes from the CDN service, with cateId passed as the category filter.
     */
    public static Observable<PromotionListReturnCode> fetchPromotionList(int shopId, int cateId) {
        return instance.cdnService.getPromotionList(630, cateId).compose(new IoToMainTransformer<PromotionListReturnCode>());
    }

    /**
     * appEventId and promoId are boxed Integers, so a caller can pass null. What the request does
     * then depends on the service declaration.
     */
    public static Observable<PromotionDetail> fetchPromotionDetailList(int shopId, Integer appEventId, Integer promoId) {
        return instance.webApiService.getPromotionDetailList(shopId, appEventId, promoId).compose(new IoToMainTransformer<PromotionDetail>());
    }

    /**
     * Reads the stores offered for cart pickup from the web API as a LocationListForPickup.
     */
    public static Observable<LocationListForPickup> fetchShoppingCartLocationList(int shopId, int startIndex, int count) {
        return instance.webApiService.getShoppingCartLocationList(630, startIndex, 50, "").compose(new IoToMainTransformer<LocationListForPickup>());

    }

    /**
     * needCrmMemberInfo is passed as given alongside the VIP data request.
     */
    public static Observable<VipMemberDataRoot> fetchVipInfo(int shopId, boolean needCrmMemberInfo) {
        return instance.webApiService.getVipInfo(630, needCrmMemberInfo).compose(new IoToMainTransformer<VipMemberDataRoot>());
    }

    /**
     * Reads the shop's hot search keywords from the web API.
     */
    public static Observable<ShopHotKeywordList> fetchShopHotKeywordList(int shopId, int limit) {
        return instance.webApiService.getShopHotKeywordList(630, 12).compose(new IoToMainTransformer<ShopHotKeywordList>());
    }

    /**
     * Turns a typed keyword into a list of SearchTerm entries read from the web API.
     */
    public static Observable<ArrayList<SearchTerm>> fetchShopSalePageTermList(String keyword, int limit) {
        return instance.webApiService.getShopSalePageTermListByKeyword(keyword, 630).compose(new IoToMainTransformer<ArrayList<SearchTerm>>());
    }

    /**
     * Loads the pay types and shipping types offered as search filters; sortBy is passed as given.
     */
    public static Observable<ShopPayTypeAndShippingTypeList> fetchShopPayTypeAndShippingTypeList(int appEventId, String sortBy) {
        return instance.webApiService.getShopPayTypeAndShippingTypeList(630, sortBy)
                .compose(new IoToMainTransformer<ShopPayTypeAndShippingTypeList>());
    }

    /**
     * Passes all thirteen search inputs to the web API unchanged and in the same order. These are
     * the shop, gs_code, keyword, categoryId, cblpId, stock flag, sortBy, sortName, shipping type,
     * pay type, ids, distance and isUseDefaultId.
     */
    public static Observable<ShopSalePageBySearch> fetchShopSalePageBySearch(int shopId, String gs_code
            , String keyword, int categoryId, int cblpId, boolean isOnlyHaveStock
            , String sortBy, String sortName, String shippingType, String payType, String ids, double distance, boolean isUseDefaultId) {
        return instance.webApiService.getShopSalePageBySearch(shopId, gs_code
                , keyword, categoryId, cblpId, isOnlyHaveStock, sortBy, sortName, shippingType, payType, ids, distance, isUseDefaultId).compose(new IoToMainTransformer<ShopSalePageBySearch>());
    }

    /**
     * Takes the same filters as fetchShopSalePageBySearch except categoryId, cblpId, the stock
     * flag and the two sort values. The other eight go through in matching order.
     */
    public static Observable<ShopCategoryListBySearch> fetchShopCategoryListBySearch(int shopId, String gs_code
            , String keyword, String shippingType, String payType, String ids, double distance, boolean isUseDefaultId) {
        return instance.webApiService.getShopCategoryListBySearch(shopId, gs_code, keyword, shippingType, payType, ids, distance, isUseDefaultId).compose(new IoToMainTransformer<ShopCategoryListBySearch>());
    }

    /**
     * Discount promotions are read from the CDN. salePageIdsCsv is passed as given; nothing here
     * builds or checks it.
     */
    public static Observable<PromotionDiscount> fetchShopPromotionDiscountList(int shopId, String gs_code, int salePageId, int gsId, String salePageIdsCsv) {
        return instance.cdnService.getShopPromotionDiscountList(630, gs_code, salePageId, gsId, salePageIdsCsv)
                .compose(new IoToMainTransformer<PromotionDiscount>());
    }

    /**
     * Reads the v2 promotion detail for one gsId from the CDN.
     */
    public static Observable<PromotionV2Detail> fetchPromotionDetailV2(int gsId) {
        return instance.cdnService.getPromotionDetailV2(gsId)
                .compose(new IoToMainTransformer<PromotionV2Detail>());
    }

    /**
     * Reads sale pages for one promotion and category from the CDN, starting at startIndex.
     */
    public static Observable<PromoteSalePage> fetchPromoteSalePageList(int shopId, int promoteId, int categoryId, int startIndex, int maxCount) {
        return instance.cdnService.getPromoteSalePageList(630, promoteId, categoryId, startIndex, 100).compose(new IoToMainTransformer<PromoteSalePage>());
    }

    /**
     * Reads the full SalePage model for one id from the CDN. fetchSalePageV2 builds its result
     * from two CDN reads instead.
     */
    public static Observable<SalePage> fetchSalePage(int salePageId) {
        return instance.cdnService.getSalePage(salePageId)
                .compose(new IoToMainTransformer<SalePage>());
    }

    /**
     * Takes the same inputs as calculateShoppingCart but maps the reply to a Basket model instead
     * of a String.
     */
    public static Observable<Basket> fetchBasketListAfterCalculate(String buyerToken, String stringNameValuePairs) {
        return instance.webApiService.getBasketListAfterCalculate(buyerToken, stringNameValuePairs)
                .compose(new IoToMainTransformer<Basket>());
    }

    /**
     * The sale page and SKU ids are longs here, though most sale page calls take ints. The values
     * pass through unchanged.
     */
    public static Observable<ReturnCode> addToShoppingCart(int shopId, long salePageId, long skuId, int totalNumber) {
        return instance.webApiService.getAddToShoppingCart(shopId, salePageId, skuId, totalNumber)
                .compose(new IoToMainTransformer<ReturnCode>());
    }

    /**
     * Reads all home layout templates as one list of code-and-data entries from the CDN.
     */
    public static Observable<ArrayList<LayoutTemplateCodeAndData>> fetchShopAllHomeLayoutTemplate(int shopId) {
        return instance.cdnService.getShopAllHomeLayoutTemplate(630)
                .compose(new IoToMainTransformer<ArrayList<LayoutTemplateCodeAndData>>());
    }

    /**
     * Flattens the InfoModuleClientOfficial list into indexed form keys so one map can carry every
     * entry. Two clients give six keys: infos[0].InfoModuleId, infos[0].InfoModuleType and
     * infos[0].Order, then the same three for infos[1]. An empty list sends an empty map, and a
     * null infoModuleClients throws NullPointerException.
     */
    public static Observable<ArrayList<InfoModuleItemOfficial>> fetchInfoModuleOfficial(InfoModuleOfficialValues value) {
        int length = value.infoModuleClients.size();
        // A LinkedHashMap keeps insertion order, so iterating it yields the keys grouped by index
        // as written.
        final Map<String, String> map = new LinkedHashMap<>();

        for (int i = 0; i < length; i++) {
            InfoModuleClientOfficial clientOfficial = value.infoModuleClients.get(i);
            map.put("infos[" + i + "].InfoModuleId", clientOfficial.InfoModuleId);
            map.put("infos[" + i + "].InfoModuleType", clientOfficial.InfoModuleType);
            // Order goes through String.valueOf because the map holds only Strings.
            map.put("infos[" + i + "].Order", String.valueOf(clientOfficial.Order));
        }

        // The shop id is read from the value object, not from a separate parameter.
        return instance.cdnService.getInfoModuleOfficial(value.shopId, map)
                .compose(new IoToMainTransformer<ArrayList<InfoModuleItemOfficial>>());
    }

    /**
     * Reads the hot-sale ranking from the web API, passing gsId and token.
     */
    public static Observable<SaleRanking> fetchHotSaleRanking(int buyerId, int gsId, String token) {
        return instance.webApiService.getHotSaleRanking(630, gsId, token)
                .compose(new IoToMainTransformer<SaleRanking>());
    }

    /**
     * Builds indexed keys cidList[0], cidList[1] and so on from value.cidList, then adds the
     * paging and sort keys. For cidList [5, 9], maxCount 20, orderby "Sales" and startIndex 0, the
     * map is cidList[0]=5, cidList[1]=9, maxCount=20, orderBy=sales, startIndex=0.
     */
    public static Observable<RecommendSalePageListReturnCode> fetchRecommendSalePageList(RecommendSalePageListValue value) {
        final Map<String, String> map = new LinkedHashMap<>();

        for (int i = 0; i < value.cidList.size(); i++) {
            // Calls toString on each element, so a null entry throws NullPointerException.
            map.put("cidList[" + i + "]", value.cidList.get(i).toString());
        }

        map.put("maxCount", String.valueOf(value.maxCount));
        // Lower-cased so callers may use any case. orderby must not be null, or toLowerCase
        // throws. The key is spelled orderBy even though the field is orderby.
        map.put("orderBy", String.valueOf(value.orderby.toLowerCase()));
        map.put("startIndex", String.valueOf(value.startIndex));

        // As in fetchInfoModuleOfficial, the shop id comes from the value object.
        return instance.cdnService.getRecommendSalePageList(value.shopId, map)
                .compose(new IoToMainTransformer<RecommendSalePageListReturnCode>());
    }

    /**
     * The template type is the prefix "MobileHome_" plus cate, so cate "Main" gives
     * "MobileHome_Main". A null cate yields "MobileHome_null" through Java string concatenation.
     */
    public static Observable<ArrayList<LayoutTemplateData>> fetchLayoutTemplateData(int appEventId, String cate) {
        String templateType = "MobileHome_" + cate;
        return instance.cdnService.getLayoutTemplateData(appEventId, templateType)
                .compose(new IoToMainTransformer<ArrayList<LayoutTemplateData>>());
    }

    /**
     * Reads sale pages under a shop category from the CDN. pageSize, page, subList, gs and the
     * stock flag are passed as given.
     */
    public static Observable<SalePageListReturnCode> fetchSalePageListByShopCategory(int shopId, int pageSize, int page, String subList, int gs, boolean IsOnlyHaveStock) {
        return instance.cdnService.getSalePageListByShopCategory(630, pageSize, page, subList, gs, IsOnlyHaveStock)
                .compose(new IoToMainTransformer<SalePageListReturnCode>());
    }

    /**
     * Reads info module recommendations from the web API.
     */
    public static Observable<InfoModuleRecommandation> fetchInfoModuleRecommandation(int featureShopId) {
        return instance.webApiService.getInfoModuleRecommandation(630)
                .compose(new IoToMainTransformer<InfoModuleRecommandation>());
    }

    /**
     * Gets a Facebook app token with the grant type fixed to "client_credentials", the OAuth grant
     * in which the app authenticates with its own id and secret and no user is involved.
     */
    public static Observable<FBLogin> fetchFBToken(String clientId, String clientSecret) {
        return instance.facebookApiService.getFBToken(clientId, clientSecret, "client_credentials")
                .compose(new IoToMainTransformer<FBLogin>());
    }

    /**
     * Reads Graph data for one object id, with use_fields passed as the field selection.
     */
    public static Observable<FBContainer> fetchFBData(String id, String use_fields) {
        return instance.facebookApiService.getFBData(id, use_fields)
                .compose(new IoToMainTransformer<FBContainer>());
    }

    /**
     * Reads photo data for one object id and keeps the reply as a raw String.
     */
    public static Observable<String> fetchFBPhotos(String id, String imgsrc) {
        return instance.facebookApiService.getFBPhotos(id, imgsrc)
                .compose(new IoToMainTransformer<String>());
    }

    /**
     * Shipping settings come from the two-argument getShopCategoryListBySearch overload, which
     * takes deepLinkUrl. It is a different service method from the eight-argument search used by
     * fetchShopCategoryListBySearch.
     */
    public static Observable<ShopShipping> fetchShopShipping(int shopId, String deepLinkUrl) {
        return instance.webApiService.getShopCategoryListBySearch(630, deepLinkUrl).compose(new IoToMainTransformer<ShopShipping>());
    }

    /**
     * Reads the city and area list used to browse store locations.
     */
    public static Observable<CityAreaListRoot> fetchCityAreaList(int shopId) {

        return instance.webApiService.getCityAreaList(shopId).compose(new IoToMainTransformer<CityAreaListRoot>());
    }

    /**
     * latitude and longitude are boxed Doubles, so null can be passed; the service declaration
     * decides what that sends.
     */
    public static Observable<LocationListRoot> fetchLocationList(int shopId, Double latitude, Double longitude) {
        return instance.webApiService.getLocationList(shopId, latitude, longitude).compose(new IoToMainTransformer<LocationListRoot>());
    }

    /**
     * The parameter order flips at the boundary: this method takes maxCount before currentIndex,
     * but the service takes currentIndex first. For (shopId, areaId, 20, 40) the service receives
     * (shopId, areaId, 40, 20).
     */
    public static Observable<LocationListByCityRoot> fetchLocationListByArea(int shopId, int areaId, int maxCount, int currentIndex) {
        return instance.webApiService.getLocationListByArea(shopId, areaId, currentIndex, maxCount)
                .compose(new IoToMainTransformer<LocationListByCityRoot>());
    }

    /**
     * Makes the same flip as fetchLocationListByArea: currentIndex goes before maxCount in the
     * service call.
     */
    public static Observable<LocationListByCityRoot> fetchOverseaLocationList(int shopId, int maxCount, int currentIndex) {
        return instance.webApiService.getOverseaLocationList(shopId, currentIndex, maxCount)
                .compose(new IoToMainTransformer<LocationListByCityRoot>());
    }

    /**
     * Makes the same flip again: maxCount and currentIndex swap places when passed to
     * getLocationListByCity.
     */
    public static Observable<LocationListByCityRoot> fetchLocationListByCity(int shopId, int cityId, int maxCount, int currentIndex) {
        return instance.webApiService.getLocationListByCity(shopId, cityId, currentIndex, maxCount)
                .compose(new IoToMainTransformer<LocationListByCityRoot>());
    }

    /**
     * Reads the shop introduction from the CDN.
     */
    public static Observable<ShopIntroduction> fetchShopIntroduction(int shopId) {
        return instance.cdnService.getShopIntroduction(630).compose(new IoToMainTransformer<ShopIntroduction>());

    }

    /**
     * Reads push-profile settings for code. The returned object is the type
     * updateAppPushProfileData accepts, so it can be edited and sent back.
     */
    public static Observable<NotifyProfileReturnCode> fetchAllAppPushProfileData(String code) {
        return instance.webApiService.getAllAppPhshProfileDataV2(code).compose(new IoToMainTransformer<NotifyProfileReturnCode>());
    }

    /**
     * Sends back only value.Data.APPPushProfileList, wrapped in a new NotifyProfileInputData, and
     * drops the other fields of value. A null value or Data throws NullPointerException before any
     * call is made.
     */
    public static Observable<ReturnCode> updateAppPushProfileData(NotifyProfileReturnCode value) {
        NotifyProfileInputData inputData = new NotifyProfileInputData();
        inputData.appPushProfileDataEntites = value.Data.APPPushProfileList;

        return instance.webApiService.setAPPPushProfileDataV2(inputData)
                .compose(new IoToMainTransformer<ReturnCode>());
    }

    /**
     * The channel type is "Android_" plus channelId, so "5" gives "Android_5". startIndex and
     * maxCount are Strings and pass through unchanged.
     */
    public static Observable<Announcement> fetchAppAnnouncementList(int shopId, String startIndex, String maxCount, String channelId) {
        String channelType = "Android_" + channelId;
        return instance.cdnService.getAppAnnouncementList(630, startIndex, maxCount, channelType)
                .compose(new IoToMainTransformer<Announcement>());
    }

    /**
     * Asks the web API whether the app is enabled for appPlatform and returns the answer as a
     * ShopStatus.
     */
    public static Observable<ShopStatus> checkAppIsEnable(int shopId, String appPlatform) {

        return instance.webApiService.checkAppIsEnable(
                630, appPlatform).
                compose(new IoToMainTransformer<ShopStatus>());
    }

    /**
     * The trace sale page list call emits a single Integer rather than a list model.
     */
    public static Observable<Integer> fetchTraceSalePageList(int appEventId) {
        return instance.webApiService.traceSalePageList(630).compose(new IoToMainTransformer<Integer>());
    }

    /**
     * Reads the activity list from the web API.
     */
    public static Observable<ActivityList> fetchActivityList(int shopId) {
        return instance.webApiService.getActivityList(630).compose(new IoToMainTransformer<ActivityList>());
    }

    /**
     * Reads the shop category list from the CDN.
     */
    public static Observable<ShopCategoryList> fetchShopCategoryList(int shopId) {
        return instance.cdnService.getShopCategoryList(630).compose(new IoToMainTransformer<ShopCategoryList>());
    }

    /**
     * Reads the referee settings as a LocationRefereeSetting.
     */
    public static Observable<LocationRefereeSetting> fetchAppRefereeProfile(int shopId) {
        return instance.webApiService.getAppRefereeProfile(630).compose(new IoToMainTransformer<LocationRefereeSetting>());
    }

    /**
     * Reads the coupon list for id from the api2 service.
     */
    public static Observable<PhpCouponList> fetchCouponList(int id) {
        return instance.api2Service.couponList(id).compose(new IoToMainTransformer<PhpCouponList>());
    }

    /**
     * Real-time sale page data comes from the web API, not the CDN that serves the static sale
     * page.
     */
    public static Observable<SalePageRealTimeDatum> fetchSalePageRealTimeData(int salePageId) {
        return instance.webApiService.getSalePageRealTimeData(salePageId).compose(new IoToMainTransformer<SalePageRealTimeDatum>());
    }

    /**
     * cids is passed as one String and max as given to the CDN hot list.
     */
    public static Observable<SalePageHotList> fetchSalePageHotListByShopCategoryId(int appEventId, String cids, int max) {
        return instance.cdnService.getSalePageHotListByShopCategoryId(appEventId, cids, max)
                .compose(new IoToMainTransformer<SalePageHotList>());
    }

    /**
     * Turns the id list into comma-separated text: toString gives "[12, 34, 56]" and the regex
     * strips whitespace and brackets, leaving "12,34,56". An empty list gives an empty string, and
     * a null list throws NullPointerException.
     */
    public static Observable<SalePageListByIds> fetchSalepageDataByIds(ArrayList<Integer> ints) {
        String text = ints.toString().replaceAll("[\\s\\[\\]]", "");

        return instance.webApiService.getSalepageDataByIds(text)
                .compose(new IoToMainTransformer<SalePageListByIds>());
    }

    /**
     * Reads the detail for one reward point mapping.
     */
    public static Observable<RewardPointDetailRoot> fetchRewardPointDetail(int pointMappingId) {
        return instance.webApiService.getRewardPointDetail(pointMappingId)
                .compose(new IoToMainTransformer<RewardPointDetailRoot>());
    }


    /**
     * Reads the reward points held by the member with this id.
     */
    public static Observable<MemberRewardPointRoot> fetchMemberRewardPoint(int id) {
        return instance.webApiService.getMemberRewardPoint(id)
                .compose(new IoToMainTransformer<MemberRewardPointRoot>());
    }

    // fun in login
    public static Observable<LoginReturnCode> createFacebookMemberRegister(String loginTokenValue, String loginIdValue, int profilePrivacy) {
        // Registers a Facebook member with its login token and id, passing profilePrivacy
        // unchanged.
        return instance.loginApiService.createFacebookMemberRegisterRequest(loginTokenValue, loginIdValue, profilePrivacy)
                .compose(new IoToMainTransformer<LoginReturnCode>());
    }

    /**
     * Registers a member by mobile number. The result uses the same LoginReturnCode model as the
     * Facebook path.
     */
    public static Observable<LoginReturnCode> createTorlaNixMemberRegister(String mobileNumberValue, int profilePrivacy) {
        return instance.loginApiService.createTorlaNixMemberRegisterRequest(mobileNumberValue, profilePrivacy)
                .compose(new IoToMainTransformer<LoginReturnCode>());
    }

    /**
     * Checks registration status for a Facebook login id within appEventId.
     */
    public static Observable<LoginReturnCode> getFacebookMemberRegisterStatus(String loginId, int appEventId) {
        return instance.loginApiService.getFacebookMemberRegisterStatus(loginId, appEventId)
                .compose(new IoToMainTransformer<LoginReturnCode>());
    }

    /**
     * Checks registration status by cell phone, the phone counterpart of
     * getFacebookMemberRegisterStatus.
     */
    public static Observable<LoginReturnCode> getTorlaNixMemberRegisterStatus(String cellPhone, int appEventId) {
        return instance.loginApiService.getTorlaNixMemberRegisterStatus(cellPhone, appEventId)
                .compose(new IoToMainTransformer<LoginReturnCode>());
    }

    /**
     * Logs in with a Facebook access token. All five values reach loginFacebookMember in the same
     * order.
     */
    public static Observable<LoginReturnCode> loginFacebookMember(@Query("token") String fbAccessToken, @Query("shopId") int shopId,
                                                                  @Query("source") String source, @Query("device") String device, @Query("appVer") String appVer) {
        return instance.loginApiService.loginFacebookMember(fbAccessToken, shopId, source, device, appVer)
                .compose(new IoToMainTransformer<LoginReturnCode>());
    }

    /**
     * Takes no parameters and keeps the merge reply as a raw String.
     */
    public static Observable<String> mergeMemberFavorites() {
        return instance.webApiService.mergeMemberFavorites()
                .compose(new IoToMainTransformer<String>());
    }

    /**
     * Reads the traced sale pages as a TraceSalePageList.
     */
    public static Observable<TraceSalePageList> fetchDataList(int shopId) {
        return instance.webApiService.getDataList(630).compose(new IoToMainTransformer<TraceSalePageList>());

    }


    /**
     * Checks a third-party member's status with loginId and password, passed in the same order.
     */
    public static Observable<LoginThirdPartyReturnCode> getThirdpartyMemberRegisterStatus(@Query("loginId") String loginId, @Query("password") String password, @Query("shopId") int shopId) {
        return instance.loginApiService.getThirdpartyMemberRegisterStatus(loginId, password, shopId)
                .compose(new IoToMainTransformer<LoginThirdPartyReturnCode>());
    }

    /**
     * Registers a third-party member by pairing the auth session token with a cell phone. The
     * reply is only a ReturnCode.
     */
    public static Observable<ReturnCode> createThirdpartyMemberRegisterRequest(@Query("authSessionToken") String authSessionTokenValue, @Query("cellPhone") String mobileNumberValue, @Query("shopId") int shopId) {
        return instance.loginApiService.createThirdpartyMemberRegisterRequest(authSessionTokenValue, mobileNumberValue, shopId)
                .compose(new IoToMainTransformer<ReturnCode>());
    }

    /**
     * Starts a password reset for the cell phone; profilePrivacy is passed as given.
     */
    public static Observable<LoginReturnCode> createTorlaNixMemberResetPassword(String cellPhoneValue, int profilePrivacy) {
        return instance.loginApiService.createTorlaNixMemberResetPasswordRequest(cellPhoneValue, profilePrivacy)
                .compose(new IoToMainTransformer<LoginReturnCode>());
    }

    /**
     * The argument order differs here: this method takes password before shopId, but the service's
     * loginTorlaNixMember takes shopId before password. The call reorders them, so keep this
     * mapping when editing either side.
     */
    public static Observable<LoginReturnCode> loginTorlaNixMember(@Query("cellPhone") String cellPhone, @Query("password") String password, @Query("shopId") int shopId,
                                                                @Query("source") String source, @Query("device") String device, @Query("appVer") String appVer) {
        return instance.loginApiService.loginTorlaNixMember(cellPhone, shopId, password, source, device, appVer)
                .compose(new IoToMainTransformer<LoginReturnCode>());
    }

    /**
     * Checks phone-dial verification status for the cell phone.
     */
    public static Observable<LoginReturnCode> getPhoneDialVerifyStatus(String cellPhone) {
        return instance.loginApiService.getPhoneDialVerifyStatus(cellPhone)
                .compose(new IoToMainTransformer<LoginReturnCode>());
    }

    /**
     * Reads third-party auth info, with token passed as given.
     */
    public static Observable<ThirdPartyAuthInfoRoot> fetchShopThirdpartyAuthInfo(int shopId, String token) {
        return instance.loginApiService.getShopThirdpartyAuthInfo(630, token)
                .compose(new IoToMainTransformer<ThirdPartyAuthInfoRoot>());
    }

    /**
     * Reads the VIP member benefits.
     */
    public static Observable<VipMemberBenefitsModel> fetchVipMemberBenefits(int shopId) {
        return instance.webApiService.getVipMemberBenefits(630)
                .compose(new IoToMainTransformer<VipMemberBenefitsModel>());
    }

    /**
     * Checks third-party registration status using an auth session token instead of loginId and
     * password, unlike getThirdpartyMemberRegisterStatus.
     */
    public static Observable<LoginThirdPartyReturnCode> fetchThirdpartyMemberRegisterStatusWithToken(int shopId, String authSessionToken) {
        return instance.loginApiService.getThirdpartyMemberRegisterStatusWithToken(630, authSessionToken)
                .compose(new IoToMainTransformer<LoginThirdPartyReturnCode>());
    }

    /**
     * Logs in a third-party member with the auth session token, cell phone, source and device.
     */
    public static Observable<LoginReturnCode> loginThirdpartyMember(String authSessionToken, int shopId, String cellPhone, String source, String device) {
        return instance.loginApiService.loginThirdpartyMember(authSessionToken, 630, cellPhone, source, device)
                .compose(new IoToMainTransformer<LoginReturnCode>());
    }

    /**
     * Asks for a new verify code for the cell phone, passing source and device.
     */
    public static Observable<LoginReturnCode> resendVerifyCode(String cellPhone, int shopId, String source, String device) {
        return instance.loginApiService.resendVerifyCode(cellPhone, 630, source, device)
                .compose(new IoToMainTransformer<LoginReturnCode>());
    }

    /**
     * Confirms Facebook registration with a verify code. Seven values go through in the same
     * order.
     */
    public static Observable<LoginReturnCode> confirmFacebookMemberVerifyCode(String verifyCode, int shopId, String displayName, String email, String fbToken, String source, String device) {
        return instance.loginApiService.confirmFacebookMemberVerifyCode(verifyCode, 630, displayName, email, fbToken, source, device)
                .compose(new IoToMainTransformer<LoginReturnCode>());
    }

    /**
     * The phone-dial path for Facebook members: it takes no verify code and sends cellPhone
     * instead.
     */
    public static Observable<LoginReturnCode> confirmFacebookMemberPhoneDialVerify(String displayName, int shopId, String email, String fbToken, String cellPhone, String source) {
        return instance.loginApiService.confirmFacebookMemberPhoneDialVerify(displayName, 630, email, fbToken, cellPhone, source)
                .compose(new IoToMainTransformer<LoginReturnCode>());
    }

    /**
     * Confirms phone-member registration with a verify code and the chosen password.
     */
    public static Observable<LoginReturnCode> confirmTorlaNixMemberVerifyCode(String cellPhone, int shopId, String password, String verifyCode) {
        return instance.loginApiService.confirmTorlaNixMemberVerifyCode(cellPhone, 630, password, verifyCode)
                .compose(new IoToMainTransformer<LoginReturnCode>());
    }

    /**
     * The phone-dial path for phone members, without a verify code.
     */
    public static Observable<LoginReturnCode> confirmTorlaNixMemberPhoneDialVerify(String cellPhone, int shopId, String password) {
        return instance.loginApiService.confirmTorlaNixMemberPhoneDialVerify(cellPhone, 630, password)
                .compose(new IoToMainTransformer<LoginReturnCode>());
    }

    /**
     * Confirms a third-party member with a verify code, display name, email and cell phone.
     */
    public static Observable<LoginReturnCode> confirmThirdpartyMemberVerifyCode(String displayName, int shopId, String email, String verifyCode, String source, String device, String cellPhone) {
        return instance.loginApiService.confirmThirdpartyMemberVerifyCode(displayName, 630, email, verifyCode, source, device, cellPhone)
                .compose(new IoToMainTransformer<LoginReturnCode>());
    }

    /**
     * The phone-dial path for third-party members; altEmail takes the place of the verify code.
     */
    public static Observable<LoginReturnCode> confirmThirdpartyMemberPhoneDialVerify(String displayName, int shopId, String source, String device, String altEmail, String cellPhone) {
        return instance.loginApiService.confirmThirdpartyMemberPhoneDialVerify(displayName, 630, source, device, altEmail, cellPhone)
                .compose(new IoToMainTransformer<LoginReturnCode>());
    }

    /**
     * Finishes a password reset by sending the verify code together with the new password.
     */
    public static Observable<LoginReturnCode> finishTorlaNixMemberResetPassword(String cellPhone, int shopId, String password, String source, String device, String verifyCode) {
        return instance.loginApiService.finishTorlaNixMemberResetPassword(cellPhone, 630, password, source, device, verifyCode)
                .compose(new IoToMainTransformer<LoginReturnCode>());
    }

    /**
     * Finishes a phone-member registration with the verify code and password.
     */
    public static Observable<LoginReturnCode> finishTorlaNixMemberRegister(String cellPhone, int shopId, String password, String source, String device, String verifyCode) {
        return instance.loginApiService.finishTorlaNixMemberRegister(cellPhone, 630, password, source, device, verifyCode)
                .compose(new IoToMainTransformer<LoginReturnCode>());
    }

    /**
     * Changes the password; the old and new values are sent together.
     */
    public static Observable<LoginReturnCode> changeTorlaNixMemberPassword(String oldPassword, String password, int source) {
        return instance.loginApiService.changeTorlaNixMemberPassword(oldPassword, password, 630)
                .compose(new IoToMainTransformer<LoginReturnCode>());
    }

    /**
     * Reads the employees of one store, passed as storeId.
     */
    public static Observable<RefereeEmployeeList> fetchLocationEmployeeList(int shopId, int storeId) {
        return instance.webApiService.getLocationEmployeeList(630, storeId)
                .compose(new IoToMainTransformer<RefereeEmployeeList>());
    }

    /**
     * employeeId is a boxed Integer, so null can be passed. sendLineKey, gsId and getInfo go
     * through as given.
     */
    public static Observable<RefereeInsert> insertAppReferee
            (String sendLineKey
                    , int storeId
                    , int gsId
                    , Integer employeeId
                    , boolean getInfo) {
        return instance.webApiService.insertAppReferee(sendLineKey, 630, gsId, employeeId, getInfo)
                .compose(new IoToMainTransformer<RefereeInsert>());
    }

    /**
     * Reads the member's e-coupons from the e-coupon service.
     */
    public static Observable<ECouponMemberList> fetchMemberECouponList(int shopId) {
        return instance.eCouponService.getMemberECouponList(630)
                .compose(new IoToMainTransformer<ECouponMemberList>());
    }

    /**
     * Reads one e-coupon with its detail, by id.
     */
    public static Observable<ECouponIncludeDetail> getECouponDetail(@Query("id") int id) {
        return instance.eCouponService.getECouponDetail(id)
                .compose(new IoToMainTransformer<ECouponIncludeDetail>());
    }

    /**
     * storeId and salePageId are Strings here and pass through unchanged.
     */
    public static Observable<ECouponStatusList> fetchMemberECouponStatusList
            (String storeId, String salePageId) {
        return instance.eCouponService.getMemberECouponStatusList(storeId, salePageId)
                .compose(new IoToMainTransformer<ECouponStatusList>());
    }

    /**
     * Attaches an e-coupon to the member by its id; the ReturnCode reports the outcome.
     */
    public static Observable<ReturnCode> setMemberECouponByECouponId(int shopId, String eCouponId) {
        return instance.eCouponService.setMemberECouponByECouponId(shopId, eCouponId)
                .compose(new IoToMainTransformer<ReturnCode>());
    }

    /**
     * The first-download variant of setMemberECouponByECouponId, taking the same two values.
     */
    public static Observable<ReturnCode> setMemberFirstDownloadECouponByECouponId(int shopId, String eCouponId) {
        return instance.eCouponService.setMemberFirstDownloadECouponByECouponId(shopId, eCouponId)
                .compose(new IoToMainTransformer<ReturnCode>());
    }

    /**
     * Takes no parameters and reads member info for the location wizard.
     */
    public static Observable<LocationWizardMemberInfoRoot> fetchMemberInfo() {
        return instance.webApiService.getMemberInfo()
                .compose(new IoToMainTransformer<LocationWizardMemberInfoRoot>());
    }

    /**
     * Passes all eight values in the same order. couponId and userCouponId are primitive ints, so
     * neither can be null.
     */
    public static Observable<LocationWizardBeaconInfoRoot> addLocationMemberRequest
            (String uuid
                    , String major
                    , String minor
                    , String locationId
                    , String memberId
                    , String requestType
                    , int couponId
                    , int userCouponId) {
        return instance.webApiService.addLocationMemberRequest(
                uuid
                , major
                , minor
                , locationId
                , memberId
                , requestType
                , couponId
                , userCouponId)
                .compose(new IoToMainTransformer<LocationWizardBeaconInfoRoot>());
    }

    /**
     * Reads one activity's detail by activityId.
     */
    public static Observable<ActivityDetail> fetchActivityDetail
            (int activityId
                    , int shopId) {

        return instance.webApiService.getActivityDetail(activityId, 630)
                .compose(new IoToMainTransformer<ActivityDetail>());
    }

    /**
     * Deletes an item by sale page id and keeps the reply as a raw String.
     */
    public static Observable<String> deleteItem(int salePageId, int shopId) {
        return instance.webApiService.deleteItem(salePageId, shopId)
                .compose(new IoToMainTransformer<String>());
    }

    /**
     * Reads the v2 article detail by id.
     */
    public static Observable<InfoModuleArticleDetail> fetchArticleDetail(int articleId) {
        return instance.webApiService.getArticleDetail(articleId)
                .compose(new IoToMainTransformer<InfoModuleArticleDetail>());
    }

    /**
     * Reads the v2 album detail by id.
     */
    public static Observable<InfoModuleAlbumDetail> fetchAlbumDetail(int albumId) {
        return instance.webApiService.getAlbumDetail(albumId)
                .compose(new IoToMainTransformer<InfoModuleAlbumDetail>());
    }

    /**
     * Reads the v2 video detail by id.
     */
    public static Observable<InfoModuleVideoDetail> fetchVideoDetail(int videoId) {
        return instance.webApiService.getVideoDetail(videoId)
                .compose(new IoToMainTransformer<InfoModuleVideoDetail>());
    }

    /**
     * Sends the whole VipMemberPostData object. registerVipMember and insertOrUpdateVipMember
     * accept the same type but call other service methods.
     */
    public static Observable<ReturnCode> bindShopLocationVipMember(VipMemberPostData value) {
        return instance.webApiService.bindingShopLocationVIPMember(value)
                .compose(new IoToMainTransformer<ReturnCode>());
    }

    /**
     * Detail replies use the same PhpCouponList model as fetchCouponList.
     */
    public static Observable<PhpCouponList> fetchCouponDetail(int id) {
        return instance.api2Service.couponDetail(id).compose(new IoToMainTransformer<PhpCouponList>());
    }

    /**
     * Takes the coupon with this id for the member and reports a PhpCouponTakeStatus.
     */
    public static Observable<PhpCouponTakeStatus> takeCoupon(int id) {
        return instance.api2Service.takeCoupon(id).compose(new IoToMainTransformer<PhpCouponTakeStatus>());
    }

    /**
     * Marks a coupon used; latitude and longitude are boxed Doubles, so null can be passed.
     */
    public static Observable<PhpCouponUseStatus> useCoupon(int couponId, Double latitude, Double longitude) {
        return instance.api2Service.useCoupon(couponId, latitude, longitude)
                .compose(new IoToMainTransformer<PhpCouponUseStatus>());
    }

    /**
     * Attaches an e-coupon by entering a code, sending both id and code.
     */
    public static Observable<ReturnCode> setMemberECouponByCode(int shopId, String id, String code) {
        return instance.eCouponService.setMemberECouponByCode(630, id, code)
                .compose(new IoToMainTransformer<ReturnCode>());
    }

    /**
     * The last service argument is the literal true. subClubId, memberId and token pass through as
     * given.
     */
    public static Observable<VipMemberItemData> fetchVipMemberItem
            (int shopId
                    , long subClubId
                    , int memberId
                    , String token) {
        return instance.webApiService.getVIPMemberItem(
                630
                , subClubId
                , memberId
                , token
                , true)
                .compose(new IoToMainTransformer<VipMemberItemData>());
    }

    /**
     * Reads the third-party trade order configuration.
     */
    public static Observable<ThirdPartyTradeOrderRoot> fetchThirdPartyTradesOrderConfiguration(int shopId) {
        return instance.webApiService.getThirdPartyTradesOrderConfiguration(630)
                .compose(new IoToMainTransformer<ThirdPartyTradeOrderRoot>());
    }

    /**
     * Present status for a non-VIP, looked up by cellphone; the VIP variants below use a token
     * instead.
     */
    public static Observable<PresentStatus> fetchNonVipOpenCardPresentStatus
            (int shopId
                    , String cellphone) {
        return instance.webApiService.getNonVIPOpenCardPresentStatus(
                630
                , cellphone)
                .compose(new IoToMainTransformer<PresentStatus>());
    }

    /**
     * Open-card present status for a logged-in member, identified by token.
     */
    public static Observable<PresentStatus> fetchOpenCardPresentStatus
            (int shopId
                    , String token) {
        return instance.webApiService.getOpenCardPresentStatus(
                630
                , token)
                .compose(new IoToMainTransformer<PresentStatus>());
    }

    /**
     * Birthday present status, also identified by token.
     */
    public static Observable<PresentStatus> fetchBirthdayPresentStatus
            (int shopId
                    , String token) {
        return instance.webApiService.getBirthdayPresentStatus(
                630
                , token)
                .compose(new IoToMainTransformer<PresentStatus>());
    }

    /**
     * Reads the VIP shop info.
     */
    public static Observable<VipShopInfo> fetchVipShopInfo(int shopId) {
        return instance.webApiService.getVipShopInfo(630)
                .compose(new IoToMainTransformer<VipShopInfo>());
    }

    /**
     * Sends the same VipMemberPostData type as bindShopLocationVipMember, but to the register
     * call.
     */
    public static Observable<ReturnCode> registerVipMember
            (VipMemberPostData value) {
        return instance.webApiService.registerVIPMember(value)
                .compose(new IoToMainTransformer<ReturnCode>());
    }

    /**
     * Sends the same post data type to the insert-or-update call.
     */
    public static Observable<ReturnCode> insertOrUpdateVipMember
            (VipMemberPostData value) {
        return instance.webApiService.insertOrUpdateVIPMember(value)
                .compose(new IoToMainTransformer<ReturnCode>());
    }

    /**
     * Reads a page of articles, with startIndex and count passed as given.
     */
    public static Observable<ArticleModule> fetchArticleList(int shopId
            , int startIndex
            , int count) {
        return instance.webApiService.getArticleList(630
                , startIndex
                , count)
                .compose(new IoToMainTransformer<ArticleModule>());
    }

    /**
     * Reads a page of albums, paged like fetchArticleList.
     */
    public static Observable<AlbumModule> fetchAlbumList(int shopId
            , int startIndex
            , int count) {
        return instance.webApiService.getAlbumList(630
                , startIndex
                , count)
                .compose(new IoToMainTransformer<AlbumModule>());
    }

    /**
     * Reads a page of videos, paged like fetchArticleList.
     */
    public static Observable<VideoModule> fetchVideoList(int shopId
            , int startIndex
            , int count) {
        return instance.webApiService.getVideoList(630
                , startIndex
                , count)
                .compose(new IoToMainTransformer<VideoModule>());
    }

    /**
     * Reads the locations available for choosing a referee.
     */
    public static Observable<RefereeLocationList> fetchAppRefereeLocationList(int shopId) {
        return instance.webApiService.getAppRefereeLocationList(630).compose(new IoToMainTransformer<RefereeLocationList>());
    }

    /**
     * Checks whether a sale page is a free gift and returns a FreeGiftSalePage.
     */
    public static Observable<FreeGiftSalePage> fetchIsGiftSalePage(int salePageId) {
        return instance.webApiService.getIsGiftSalePage(salePageId)
                .compose(new IoToMainTransformer<FreeGiftSalePage>());
    }

    /**
     * Reads the price of one sale page from the web API.
     */
    public static Observable<SalePagePrice> fetchSalePagePrice(int salePageId) {
        return instance.webApiService.getSalePagePrice(salePageId)
                .compose(new IoToMainTransformer<SalePagePrice>());
    }

    /**
     * Builds the same comma-separated text as fetchSalepageDataByIds, so [101, 102] becomes
     * "101,102", and wraps it in a SkuPostRawData object for the call. An empty list gives "".
     */
    public static Observable<ArrayList<SellingQty>> fetchSellingQtyList(ArrayList<Integer> ints) {
        String text = ints.toString().replaceAll("[\\s\\[\\]]", "");
        SkuPostRawData postData = new SkuPostRawData(text);

        return instance.webApiService.getSellingQtyListNew(postData)
                .compose(new IoToMainTransformer<ArrayList<SellingQty>>());
    }

    /**
     * Location-based list; the coordinates are boxed Doubles and may be null.
     */
    public static Observable<DONETLbsList> fetchLbsList(int shopId, Double postGPSLat, Double postGPSLng) {
        return instance.webApiService.getLbsList(630, postGPSLat, postGPSLng).compose(new IoToMainTransformer<DONETLbsList>());
    }

    /**
     * Reads the shop's e-coupons that need no code.
     */
    public static Observable<ECouponShopECouponList> fetchECouponListWithoutCode(int shopId) {
        return instance.eCouponService.getECouponListWithoutCode(630)
                .compose(new IoToMainTransformer<ECouponShopECouponList>());

    }

    /**
     * Reads the reward point list.
     */
    public static Observable<RewardPointRoot> fetchRewardPointList(int shopId) {
        return instance.webApiService.getRewardPointList(630)
                .compose(new IoToMainTransformer<RewardPointRoot>());
    }

    /**
     * Emits only a count, as an Integer. fetchFrontendList reads the messages themselves.
     */
    public static Observable<Integer> fetchFrontendCount(int shopId) {
        return instance.webApiService.getFrontendCount(630)
                .compose(new IoToMainTransformer<Integer>());
    }

    /**
     * Reads frontend messages as a list of NotifyMessage.
     */
    public static Observable<ArrayList<NotifyMessage>> fetchFrontendList(int shopId, int startIndex, int maxCount) {
        return instance.webApiService.getFrontendList(
                630
                , 0
                , maxCount)
                .compose(new IoToMainTransformer<ArrayList<NotifyMessage>>());
    }

    /**
     * The serial number reply uses the PhpCouponUseStatus model, the same as useCoupon.
     */
    public static Observable<PhpCouponUseStatus> fetchCouponSerialNumber(int couponId) {
        return instance.api2Service.getCouponSerialNumber(couponId)
                .compose(new IoToMainTransformer<PhpCouponUseStatus>());
    }

    /**
     * Reads the member's coupons, with status passed as given to filter them.
     */
    public static Observable<PhpCouponList> fetchMyCoupon(int status) {
        return instance.api2Service.getMyCoupon(status)
                .compose(new IoToMainTransformer<PhpCouponList>());
    }

    /**
     * Reads the CRM member tier data.
     */
    public static Observable<CrmMemberTierData> fetchCrmMemberTier(int shopId) {
        return instance.webApiService.getCrmMemberTier(630)
                .compose(new IoToMainTransformer<CrmMemberTierData>());
    }

    /**
     * Reads the CRM member card info.
     */
    public static Observable<CrmShopMemberCard> fetchCrmShopMemberCardInfo(int shopId) {
        return instance.webApiService.getCrmShopMemberCardInfo(630)
                .compose(new IoToMainTransformer<CrmShopMemberCard>());

    }

    /**
     * Reads the shop contract settings from the CDN.
     */
    public static Observable<ShopContractSetting> fetchShopContractSetting(int shopId) {
        return instance.cdnService.getShopContractSetting(630)
                .compose(new IoToMainTransformer<ShopContractSetting>());

    }

    /**
     * Reads the email notification settings; updateEmailNotificationSetting writes them back.
     */
    public static Observable<EmailNotification> fetchEmailNotificationSetting(int shopId) {
        return instance.webApiService.getEmailNotificationSetting(630)
                .compose(new IoToMainTransformer<EmailNotification>());

    }

    /**
     * Writes the email notification settings passed in emailNotificationData and returns an
     * UpdateEmailNotification.
     */
    public static Observable<UpdateEmailNotification> updateEmailNotificationSetting(int shopId, EmailNotificationData emailNotificationData) {
        return instance.webApiService.updateEmailNotificationSetting(630, emailNotificationData)
                .compose(new IoToMainTransformer<UpdateEmailNotification>());

    }

    /**
     * Reads the shop information, with token passed as given.
     */
    public static Observable<ShopInformation> fetchShopInformation(int shopId, String token) {
        return instance.webApiService.getShopInformation(630, token)
                .compose(new IoToMainTransformer<ShopInformation>());
    }

    /**
     * The only method that uses trackService. The caller's map is passed as it is, so the caller
     * builds every tracking key.
     */
    public static Observable<String> collectTrace(Map<String, String> params) {
        return instance.trackService.collect(params)
                .compose(new IoToMainTransformer<String>());
    }

    /**
     * Returns the same PromotionDiscount model as fetchShopPromotionDiscountList, but reads it
     * from the web API for the member's tier.
     */
    public static Observable<PromotionDiscount> fetchListForCrmMemberTier(int shopId, int memberId) {
        return instance.webApiService.getListForCrmMemberTier(630, memberId)
                .compose(new IoToMainTransformer<PromotionDiscount>());
    }

    /**
     * Starts two CDN reads for the same gsId and salePageId and zips them, so SalePageInfoCombiner
     * builds one SalePageV2 from the first item of each. Nothing is emitted until both sources
     * have emitted, and an error from either one fails the whole Observable.
     */
    public static Observable<SalePageV2> fetchSalePageV2(int gsId, int salePageId) {
        return Observable.zip(instance.cdnService.getSalePageV2Info(gsId, salePageId),
                instance.cdnService.getSalePageAdditionalInfo(gsId, salePageId), new SalePageInfoCombiner())
                .compose(new IoToMainTransformer<SalePageV2>());
    }

    /**
     * Reads the user's shipping status from the web API.
     */
    public static Observable<ShippingStatus> fetchShippingStatusForUser(int shopId) {
        return instance.webApiService.getShippingStatusForUser(630)
                .compose(new IoToMainTransformer<ShippingStatus>());
    }

}
