package com.obdalio.services.rating

import com.obdalio.network.core.CallResult
import com.obdalio.services.rating.data.GetAverageRatingDTO
import com.obdalio.services.rating.data.GetRatingDTO

/**
 * upsertRating writes to the same entity type and ID pair that getRating reads. getAverageRating
 * is a separate endpoint. It returns a mean and a count rather than one score.
 */
interface RatingRepository {
    /**
     * Get the rating for the given entity.
     * @param entityType The type of entity.
     * @param entityId The ID of the entity.
     * @return The rating for the entity.
     */
    suspend fun getRating(entityType: EntityType, entityId: String): CallResult<GetRatingDTO>

    /**
     * Sets the score for the given entity.
     * @param entityType The type of entity.
     * @param entityId The ID of the entity.
     * @param rating The rating.
     */
    suspend fun upsertRating(entityType: EntityType, entityId: String, rating: Int): CallResult<Unit>

    /**
     * Returns the average rating for the given entity.
     * @param entityType The type of entity.
     * @param entityId The ID of the entity.
     * @return The average rating for the entity, and the number of ratings.
     */
    suspend fun getAverageRating(entityType: EntityType, entityId: String): CallResult<GetAverageRatingDTO>
}
