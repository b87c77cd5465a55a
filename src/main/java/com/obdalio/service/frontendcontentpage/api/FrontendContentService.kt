/*
 * Declares a Retrofit GET endpoint that fetches one content page by path segment and parses its
 * body as a FrontendContentPageResponse.
 */
package com.obdalio.service.frontendcontentpage.api

import com.obdalio.service.frontendcontentpage.api.dto.FrontendContentPageResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface FrontendContentService {

    /**
     * With encoded = true the segment is inserted as given, so slashes in it stay path separators.
     */
    @GET("api/content/{segment}")
    fun retrieveHomePageContent(
        @Path("segment", encoded = true) segment: String
    ): Call<FrontendContentPageResponse>
}
