/*
 * Fetches the customer's segment for one key from the segmentation service and keeps the account
 * store in step with it. The customer id is read from the account DAO, with an empty string sent
 * when none is stored, and the Retrofit call is awaited as a call result. A 404 becomes success
 * with a null segment, and any other failure passes through unchanged. For the order frequency key
 * only, a found segment value is saved to the account store and a 404 clears it.
 */
package com.obdalio.services.segmentation.data

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.services.segmentation.SegmentKey
import com.obdalio.services.segmentation.data.api.CustomerSegmentResponse
import com.obdalio.services.segmentation.data.api.SegmentationService

class SegmentationDataSourceImpl(
    private val segmentationService: SegmentationService,
    private val accountDao: AccountDao
) : SegmentationDataSource {

    override suspend fun getCustomerSegment(segmentKey: SegmentKey): CallResult<CustomerSegment?> {
        return segmentationService.getCustomerSegment(
            customerId = accountDao.customerID ?: "",
            segmentKey = segmentKey.key
        )
            .awaitBodyResult()
            .run {
                when (this) {
                    is CallResult.Failure -> {
                        // A 404 means the customer has no segment: clear the stored one
                        if (exception is NetworkException
                            && (exception as NetworkException).statusCode == 404
                        ) {
                            if (segmentKey == SegmentKey.ORDER_FREQUENCY) accountDao.updateUserOrderFrequencySegment(null)
                            CallResult.Success(null)
                        } else {
                            CallResult.Failure(exception)
                        }
                    }
                    is CallResult.Success -> {
                        // Only the first result is used, and spaces in its value become hyphens,
                        // so "Once a month" is returned and stored as "Once-a-month".
                        val customerSegment = value?.results?.getOrNull(0)?.let {
                            it.copy(segmentValue = it.segmentValue.replace(" ", "-"))
                        }

                        if (customerSegment != null) {
                            // Only the order frequency segment is stored.
                            if (segmentKey == SegmentKey.ORDER_FREQUENCY) accountDao.updateUserOrderFrequencySegment(customerSegment.segmentValue)
                            CallResult.Success(customerSegment)
                        } else {
                            // A missing body or an empty results list ends as a failure, unlike a
                            // 404, which yields success with null.
                            CallResult.Failure(IllegalArgumentException("Customer segment is required"))
                        }
                    }
                }
            }
    }

}
