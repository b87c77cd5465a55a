/*
 * Adapts the typed repository calls to the Retrofit service: each method turns the enum into its
 * string segment, issues the call, and suspends on awaitBodyResult to get a CallResult.
 */
package com.obdalio.services.rating

import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.services.rating.data.GetAverageRatingDTO
import com.obdalio.services.rating.data.GetRatingDTO
import com.obdalio.services.rating.data.PutRatingDTO

class RatingRepositoryImpl(private val service: RatingService) : RatingRepository {
    override suspend fun getRating(entityType: EntityType, entityId: String): CallResult<GetRatingDTO> =
        service.getRating(entityType.value, entityId).awaitBodyResult()

    /**
     * The score is wrapped in PutRatingDTO, so it travels as the request body rather than as a
     * path or query part.
     */
    override suspend fun upsertRating(entityType: EntityType, entityId: String, rating: Int): CallResult<Unit> =
        service.upsertRating(entityType.value, entityId, PutRatingDTO(rating)).awaitBodyResult()

    override suspend fun getAverageRating(entityType: EntityType, entityId: String): CallResult<GetAverageRatingDTO> =
        service.getAverageRating(entityType.value, entityId).awaitBodyResult()
}
