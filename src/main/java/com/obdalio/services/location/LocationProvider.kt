package com.obdalio.services.location

import com.obdalio.services.location.models.Coordinates
import com.obdalio.services.location.models.LocationAddress

private const val DEFAULT_MAX_RESULTS = 1

/**
 * Implementations signal no match with Coordinates.EMPTY from getCoordinates and with null from
 * getAddress.
 */
interface LocationProvider {
    /**
     * Get coordinates from given query.
     *
     * @param query that is used to get the location information.
     * @return location information including coordinates.
     */
    suspend fun getCoordinates(query: String): Coordinates

    /**
     * Get address from given query.
     *
     * @param query that is used to get the location information.
     * @return address information.
     */
    suspend fun getAddress(query: String): LocationAddress?
}
