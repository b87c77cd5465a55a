/*
 * Fetches content pages through a lazily injected service and turns each returned call into a
 * CallResult by awaiting its body. The repository keeps no state beyond the service reference.
 */
package com.obdalio.service.contentpage

import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.service.contentpage.api.ContentPageService
import com.obdalio.service.contentpage.api.dto.ContentPageResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContentPageRepository : KoinComponent {

    private val contentPageService: ContentPageService by inject()

    suspend fun retrieveContentPage(page: String, parentPageKey: String? = null): CallResult<ContentPageResponse> =
        if (parentPageKey != null) {
            contentPageService.retrieveContentPage(parentPageKey, page)
        } else {
            contentPageService.retrieveContentPage(page)
        }.awaitBodyResult()

    suspend fun retrieveServiceContentPage(): CallResult<ContentPageResponse> =
        contentPageService.retrieveServiceContentPage().awaitBodyResult()
}
