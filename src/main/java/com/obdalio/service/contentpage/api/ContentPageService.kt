/*
 * Declares the Retrofit GET calls that fetch a content page by key, by parent and child key, or
 * the fixed service overview page. Each returns an unstarted Call that the caller must execute or
 * enqueue.
 */
package com.obdalio.service.contentpage.api

import com.obdalio.service.contentpage.api.dto.ContentPageResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ContentPageService {
    /**
     * encoded = true inserts the key as given, so a slash in it stays a path separator.
     */
    @GET("content-page/{pageKey}")
    fun retrieveContentPage(@Path("pageKey", encoded = true) pageKey: String): Call<ContentPageResponse>

    @GET("content-page/{parentPageKey}/{pageKey}")
    fun retrieveContentPage(
        @Path("parentPageKey", encoded = true) parentPageKey: String,
        @Path("pageKey", encoded = true) pageKey: String
    ): Call<ContentPageResponse>

    @GET("content-page/service/overview-android")
    fun retrieveServiceContentPage(): Call<ContentPageResponse>
}
