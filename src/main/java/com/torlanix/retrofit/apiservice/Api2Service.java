/*
 * Declares Retrofit endpoints for coupons and articles. Each call returns an RxJava Observable
 * that carries the parsed response. Int ids are substituted into path segments. The take, use and
 * serial-number calls are POSTs with no request body.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.data.model.php.PhpCouponTakeStatus;
import com.torlanix.data.model.php.PhpCouponUseStatus;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface Api2Service {

    /***** Coupon *****/
    @GET("/o2o/api/coupon/list/{shopId}")
    Observable<PhpCouponList> couponList(@Path("shopId") int shopId);

    /**
     * Returns the same PhpCouponList type as the list endpoint, so a single coupon arrives in list
     * form.
     */
    @GET("/o2o/api/coupon/detail/{couponId}")
    Observable<PhpCouponList> couponDetail(@Path("couponId") int couponId);

    @GET("/o2o/api/coupon/my/{shopId}")
    Observable<PhpCouponList> getMyCoupon(@Path("shopId") int shopId);

    /**
     * The only coupon path here under the v2 segment.
     */
    @POST("/o2o/api/v2/coupon/take/{couponId}")
    Observable<PhpCouponTakeStatus> takeCoupon(@Path("couponId") int couponId);

    /**
     * lat and lon are boxed Doubles. Retrofit omits a query parameter whose value is null, so
     * location can be left out.
     */
    @POST("/o2o/api/coupon/use/{couponId}")
    Observable<PhpCouponUseStatus> useCoupon(@Path("couponId") int couponId, @Query("lat") Double lat,
            @Query("lon") Double lon);

    /**
     * Answers with the same status type as useCoupon.
     */
    @POST("/o2o/api/coupon/serialnumber/{couponId}")
    Observable<PhpCouponUseStatus> getCouponSerialNumber(@Path("couponId") int couponId);

    /***** Article *****/
    @GET("/o2o/api/article/list/{id}")
    Observable<Object> articleList(@Path("id") int id, @Query("infoModuleStartIndex") int infoModuleStartIndex,
                                         @Query("infoModuleMaxCount") int infoModuleMaxCount);
}
