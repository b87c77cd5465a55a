/*
 * Declares the rating endpoints for Retrofit; each takes the entity kind and id as path segments
 * and returns an unexecuted Call that the repository runs.
 */
package com.obdalio.services.rating

import com.obdalio.services.rating.data.GetAverageRatingDTO
import com.obdalio.services.rating.data.GetRatingDTO
import com.obdalio.services.rating.data.PutRatingDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface RatingService {
    @GET("api/rating/ratings/{entityType}/{entityId}")
    fun getRating(
        @Path("entityType") entityType: String,
        @Path("entityId") entityId: String,
    ): Call<GetRatingDTO>

    /**
     * Shares its path with getRating, so only the HTTP method tells the two apart; the score goes
     * in the body.
     */
    @PUT("api/rating/ratings/{entityType}/{entityId}")
    fun upsertRating(
        @Path("entityType") entityType: String,
        @Path("entityId") entityId: String,
        @Body putRatingDTO: PutRatingDTO
    ): Call<Unit>

    /**
     * The literal average segment comes before the path variables.
     */
    @GET("api/rating/ratings/average/{entityType}/{entityId}")
    fun getAverageRating(
        @Path("entityType") entityType: String,
        @Path("entityId") entityId: String,
    ): Call<GetAverageRatingDTO>
}
