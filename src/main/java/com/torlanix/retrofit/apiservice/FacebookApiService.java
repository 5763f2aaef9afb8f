/*
 * Declares Retrofit calls to the Facebook Graph API, each returning an RxJava Observable: an app
 * access token from the client credentials, a photo's attachments, and a page's posts. The last
 * two need that access token as a query parameter.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.fanpage.FBContainer;
import com.torlanix.data.model.fanpage.FBLogin;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface FacebookApiService {
    /**
     * The path has no leading slash, so it resolves relative to the base URL. The client id,
     * secret and grant type all go in the query string.
     */
    @GET("oauth/access_token")
    Observable<FBLogin> getFBToken(@Query("client_id") String clientId,
                                   @Query("client_secret") String clientSecret,
                                   @Query("grant_type") String grantType);

    /**
     * The leading slash makes this path resolve from the host root. The response is typed as a raw
     * String.
     */
    @GET("/{photoId}/attachments")
    Observable<String> getFBPhotos(@Path("photoId") String photoId,
                                                  @Query("access_token") String accessToken);

    /**
     * The fixed fields list is part of the annotation URL, and access_token is appended next to
     * it.
     */
    @GET("{fbId}/posts?fields=from,message,picture,link,source,name,description,icon,type,status_type,object_id,created_time,child_attachments")
    Observable<FBContainer> getFBData(@Path("fbId") String fbId, @Query("access_token") String accessToken);
}
