/*
 * Wraps the disclaimer call so that a successful response always yields a ContentInfo, using
 * ContentInfo() when the body has no content or data; failures pass through unchanged.
 */
package com.obdalio.disclaimer.uxapi

import com.obdalio.network.core.BaseRepository
import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.awaitBodyResult

internal class DisclaimerRepository(val api: DisclaimerApi) : BaseRepository() {

    suspend fun fetchContentInformation(contentId: String): CallResult<ContentInfo> =
            when (val result = api.getDisclaimerText(contentId).awaitBodyResult()) {
                is CallResult.Success -> CallResult.Success(result.value.content?.data ?: ContentInfo())
                is CallResult.Failure -> result
            }
}
