/*
 * Sends a GET to /collect with each map entry as a query parameter.
 */
package com.torlanix.retrofit.apiservice;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface TrackService {

    @GET("/collect")
    Observable<String> collect(@QueryMap Map<String, String> parameters);
}
