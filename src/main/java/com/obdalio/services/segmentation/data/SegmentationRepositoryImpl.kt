/*
 * Turns the data source's segment lookup into a yes-or-no match and passes failures through
 * unchanged.
 */
package com.obdalio.services.segmentation.data

import com.obdalio.network.core.CallResult
import com.obdalio.services.segmentation.SegmentKey

class SegmentationRepositoryImpl(private val segmentationDataSource: SegmentationDataSource) :
    SegmentationRepository {

    /**
     * Without a value, the check compares the segment value against the string "true".
     */
    override suspend fun hasSegmentation(segmentKey: SegmentKey): CallResult<Boolean> = hasSegmentation(segmentKey, segmentValue = "true")

    override suspend fun hasSegmentation(segmentKey: SegmentKey, segmentValue: String): CallResult<Boolean> =
        when (val callResult = segmentationDataSource.getCustomerSegment(segmentKey)) {
            is CallResult.Success -> CallResult.Success(callResult.value?.segmentValue == segmentValue)
            is CallResult.Failure -> CallResult.Failure(callResult.exception)
        }

}
