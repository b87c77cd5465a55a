/*
 * Looks up the current customer's segment for a key, wrapped in a call result.
 */
package com.obdalio.services.segmentation.data

import com.obdalio.network.core.CallResult
import com.obdalio.services.segmentation.SegmentKey

interface SegmentationDataSource {
    suspend fun getCustomerSegment(segmentKey: SegmentKey) : CallResult<CustomerSegment?>
}
