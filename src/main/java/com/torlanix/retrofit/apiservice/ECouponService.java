/*
 * Declares Retrofit endpoints for e-coupons: shop coupon lists, member coupon status and lists,
 * and claiming coupons by code or by id. Each call returns an RxJava Observable. Every argument,
 * including those of the POST calls, is sent as a URL query parameter rather than in a body.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberList;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.data.model.ecoupon.ECouponStatusList;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Query key case differs between methods (ShopId, eCouponId, ECouponId), and each key is sent
 * exactly as written.
 */
public interface ECouponService {

    @POST("/Webapi/ECoupon/GetECouponListWithoutCode")
    Observable<ECouponShopECouponList> getECouponListWithoutCode(@Query("ShopId") int shopId);

    /**
     * All coupon ids travel in one query value whose format the caller builds. The member is
     * identified by FBId.
     */
    @POST("/Webapi/ECoupon/GetMemberECouponStatusList/")
    Observable<ECouponStatusList> getMemberECouponStatusList(
            @Query("eCouponIdListString") String eCouponIdListString,
            @Query("FBId") String fbId);

    /**
     * Claims a coupon by code for the member given by GUID and returns a ReturnCode.
     */
    @POST("/WebApi/ECoupon/SetMemberECouponByCode")
    Observable<ReturnCode> setMemberECouponByCode(
            @Query("ShopId") int shopId,
            @Query("Code") String code,
            @Query("GUID") String GUID);

    /**
     * A GET call that changes member state. The id key is eCouponId here but ECouponId in
     * setMemberECouponByECouponId.
     */
    @GET("/WebApi/ECoupon/SetMemberFirstDownloadECouponByECouponId/")
    Observable<ReturnCode> setMemberFirstDownloadECouponByECouponId(
            @Query("eCouponId") int couponId,
            @Query("GUID") String GUID);

    @GET("/WebApi/ECoupon/SetMemberECouponByECouponId/")
    Observable<ReturnCode> setMemberECouponByECouponId(
            @Query("ECouponId") int couponId,
            @Query("GUID") String GUID);

    /**
     * Typed as a plain String rather than a model class.
     */
    @POST("/WebApi/ECoupon/GetMemberECouponListByUsingDateTime")
    Observable<String> getMemberECouponListByUsingDateTime(@Query("ShopId") int shopId);

    /**
     * The coupon id is sent under the query key id.
     */
    @POST("/WebApi/ECoupon/GetECouponDetail/")
    Observable<ECouponIncludeDetail> getECouponDetail(@Query("id") int couponId);

    /**
     * Returns the member's coupons for the given shop.
     */
    @POST("/WebApi/ECoupon/GetMemberECouponList/")
    Observable<ECouponMemberList> getMemberECouponList(@Query("ShopId") int ShopId);
}
