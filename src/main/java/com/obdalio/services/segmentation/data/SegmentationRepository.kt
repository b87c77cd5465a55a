/*
 * Checks whether the customer's segment for a key matches a value, with an overload that omits the
 * value.
 */
package com.obdalio.services.segmentation.data

import com.obdalio.network.core.CallResult
import com.obdalio.services.segmentation.SegmentKey

interface SegmentationRepository {
    suspend fun hasSegmentation(segmentKey: SegmentKey, segmentValue: String): CallResult<Boolean>
    suspend fun hasSegmentation(segmentKey: SegmentKey): CallResult<Boolean>
}
