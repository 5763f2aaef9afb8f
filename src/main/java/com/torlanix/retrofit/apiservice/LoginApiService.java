/*
 * Declares the Retrofit endpoints for phone-number member registration, password reset and change,
 * password login, and token-based and third-party login. Every method is a POST that sends its
 * arguments only as URL query parameters, with no request body. The reply is converted into a
 * return-code model and emitted by an RxJava Observable, and no request goes out until that
 * Observable is subscribed. The interface enforces no call order: callers chain the status,
 * request, verify and finish steps themselves, carrying the phone, shop id and any token from one
 * call to the next.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path segment the base URL carries. A null String argument leaves that query parameter out,
 * while the int shopId is always sent.
 */
public interface LoginApiService {

    /*登入註冊*/

    @POST("/WebAPI/AuthV3/GetNineYiMemberRegisterStatus")
    Observable<LoginReturnCode> getTorlaNixMemberRegisterStatus(@Query("cellPhone") String cellphone
            , @Query("shopId") int shopId);

    @POST("/WebAPI/AuthV3/CreateNineYiMemberRegisterRequest")
    Observable<LoginReturnCode> createTorlaNixMemberRegisterRequest(@Query("cellPhone") String cellPhone
            , @Query("shopId") int shopId);

    @POST("/WebAPI/AuthV3/ConfirmNineYiMemberVerifyCode")
    Observable<LoginReturnCode> confirmTorlaNixMemberVerifyCode(@Query("cellPhone") String cellphone
            , @Query("shopId") int shopId, @Query("code") String code, @Query("verifyType") String verifyType);

    /**
     * Unlike the status and request steps, this call also sends source, device and appVer
     * alongside the password, all as query parameters.
     */
    @POST("/WebAPI/AuthV3/FinishNineYiMemberRegister")
    Observable<LoginReturnCode> finishTorlaNixMemberRegister(@Query("cellPhone") String cellphone
            , @Query("shopId") int shopId, @Query("password") String password
            , @Query("source") String source, @Query("device") String device, @Query("appVer") String appVersion);

    @POST("/WebAPI/AuthV3/CreateNineYiMemberResetPasswordRequest")
    Observable<LoginReturnCode> createTorlaNixMemberResetPasswordRequest(@Query("cellPhone") String cellphone
            , @Query("shopId") int shopId);

    @POST("/WebAPI/AuthV3/FinishNineYiMemberResetPassword")
    Observable<LoginReturnCode> finishTorlaNixMemberResetPassword(@Query("cellPhone") String cellphone
            , @Query("shopId") int shopId, @Query("password") String password
            , @Query("source") String source, @Query("device") String device, @Query("appVer") String appVersion);

    @POST("/WebAPI/AuthV3/LoginNineYiMember")
    Observable<LoginReturnCode> loginTorlaNixMember(@Query("cellPhone") String cellphone
            , @Query("shopId") int shopId, @Query("password") String password
            , @Query("source") String source, @Query("device") String device, @Query("appVer") String appVersion);

    /**
     * Takes no cellphone or token, so no argument here identifies the member; only the two
     * passwords and shopId are sent.
     */
    @POST("/WebAPI/AuthV3/ChangeNineYiMemberPassword")
    Observable<LoginReturnCode> changeTorlaNixMemberPassword(@Query("oldPassword") String oldPassword
            , @Query("newPassword") String newPassword, @Query("shopId") int shopId);

    /**
     * Adds memberType to the phone, shop and verifyType parameters; both string values are passed
     * through unchanged.
     */
    @POST("/WebAPI/AuthV3/ResendVerifyCode")
    Observable<LoginReturnCode> resendVerifyCode(@Query("cellPhone") String cellphone
            , @Query("shopId") int shopId, @Query("memberType") String memberType
            , @Query("verifyType") String verifyType);

    @POST("/WebAPI/AuthV3/ConfirmNineYiMemberPhoneDialVerify")
    Observable<LoginReturnCode> confirmTorlaNixMemberPhoneDialVerify(@Query("cellPhone") String cellPhone
            , @Query("shopId") int shopId, @Query("verifyType") String verifyType);

    /**
     * The only endpoint here sent without shopId; verifyType is its single parameter.
     */
    @POST("/WebAPI/AuthV3/GetPhoneDialVerifyStatus")
    Observable<LoginReturnCode> getPhoneDialVerifyStatus(@Query("verifyType") String verifyType);

    /**
     * Replies with LoginThirdPartyReturnCode rather than LoginReturnCode, as does
     * getThirdpartyMemberRegisterStatus further down.
     */
    @POST("/WebAPI/AuthV3/GetThirdpartyMemberRegisterStatusWithToken")
    Observable<LoginThirdPartyReturnCode> getThirdpartyMemberRegisterStatusWithToken(@Query("shopId") int shopId
            , @Query("accessToken") String accessToken);


    @POST("/WebAPI/AuthV3/LoginFacebookMember")
    Observable<LoginReturnCode> loginFacebookMember(@Query("token") String token
            , @Query("shopId") int shopId
            , @Query("source") String source, @Query("device") String device, @Query("appVer") String appVersion);

    /**
     * Checks registration with a token instead of a cellphone; the register request below then
     * pairs that same token with a phone number.
     */
    @POST("/WebAPI/AuthV3/GetFacebookMemberRegisterStatus")
    Observable<LoginReturnCode> getFacebookMemberRegisterStatus(@Query("token") String token
            , @Query("shopId") int shopId);

    @POST("/WebAPI/AuthV3/CreateFacebookMemberRegisterRequest")
    Observable<LoginReturnCode> createFacebookMemberRegisterRequest(@Query("token") String token
            , @Query("cellPhone") String cellPhone, @Query("shopId") int shopId);

    @POST("/WebAPI/AuthV3/ConfirmFacebookMemberPhoneDialVerify")
    Observable<LoginReturnCode> confirmFacebookMemberPhoneDialVerify(@Query("cellPhone") String cellPhone
            , @Query("shopId") int shopId, @Query("token") String token
            , @Query("source") String source, @Query("device") String device, @Query("appVer") String appVersion);

    /**
     * The Java parameter verifyCode is sent under the query name code, the same name the other
     * verify-code endpoints use.
     */
    @POST("/WebAPI/AuthV3/ConfirmFacebookMemberVerifyCode")
    Observable<LoginReturnCode> confirmFacebookMemberVerifyCode(@Query("cellPhone") String cellPhone
            , @Query("shopId") int shopId, @Query("code") String verifyCode
            , @Query("token") String token, @Query("source") String source, @Query("device") String device
            , @Query("appVer") String appVersion);

    /**
     * Third-party calls identify the sign-in by authSessionToken, where the token-based calls
     * above use token.
     */
    @POST("/WebAPI/AuthV3/ConfirmThirdpartyMemberPhoneDialVerify")
    Observable<LoginReturnCode> confirmThirdpartyMemberPhoneDialVerify(@Query("cellPhone") String cellPhone
            , @Query("shopId") int shopId, @Query("authSessionToken") String authSessionToken
            , @Query("source") String source, @Query("device") String device, @Query("appVer") String appVersion);

    @POST("/WebAPI/AuthV3/ConfirmThirdpartyMemberVerifyCode")
    Observable<LoginReturnCode> confirmThirdpartyMemberVerifyCode(@Query("cellPhone") String cellPhone
            , @Query("shopId") int shopId, @Query("authSessionToken") String authSessionToken
            , @Query("code") String code, @Query("source") String source, @Query("device") String device
            , @Query("appVer") String appVersion);

    @POST("/WebAPI/AuthV3/LoginThirdpartyMember")
    Observable<LoginReturnCode> loginThirdpartyMember(@Query("authSessionToken") String authSessionToken
            , @Query("shopId") int shopId, @Query("source") String source, @Query("device") String device
            , @Query("appVer") String appVersion);

    /**
     * Returns ThirdPartyAuthInfoRoot rather than a return-code model, and takes device but no
     * source or appVer.
     */
    @POST("/WebAPI/AuthV3/GetShopThirdpartyAuthInfo")
    Observable<ThirdPartyAuthInfoRoot> getShopThirdpartyAuthInfo(@Query("shopId") int shopId
            , @Query("device") String device);

    /**
     * Identifies the member by loginId and password rather than by the access token used in the
     * earlier third-party status call.
     */
    @POST("/webapi/AuthV3/GetThirdpartyMemberRegisterStatus")
    Observable<LoginThirdPartyReturnCode> getThirdpartyMemberRegisterStatus(
            @Query("loginId") String loginId
            , @Query("password") String password
            , @Query("shopId") int shopId);

    /**
     * The only method here whose reply is parsed as the generic ReturnCode instead of a
     * login-specific model.
     */
    @POST("/WebAPI/AuthV3/CreateThirdpartyMemberRegisterRequest")
    Observable<ReturnCode> createThirdpartyMemberRegisterRequest(
            @Query("authSessionToken") String authSessionToken
            , @Query("cellPhone") String cellPhone
            , @Query("shopId") int shopId);
}
