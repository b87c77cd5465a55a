package com.obdalio.bloomreach

import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.awaitResult

/**
 * The map is forwarded unchanged; the cast does not check or drop null values.
 */
class BloomreachRepository(
    private val bloomreachService: BloomreachService,
) {

    /**
     * Sends event data to Bloomreach and returns the result.
     */
    suspend fun sendEventToBloomreach(data: Map<String, Any?>): CallResult<Unit> {

        // Await the response from Bloomreach service
        val result = bloomreachService.sendToBloomreach(data as Map<String, Any>).awaitResult()
        return result
    }
}
