/*
 * Loads the home page's content tree, either from a backend service or from a bundled JSON asset,
 * and rewrites that tree recursively before returning it. getHomePageUrl picks the page path from
 * the login state and, optionally, from an order-frequency customer segment, which is also
 * reported as an analytics user property. Both loading paths take the first entry of the response
 * data and map its children through mapHomepageContent. If any step along that chain is null, they
 * return an empty list.
 */
package com.obdalio.service.frontendcontentpage

import android.content.Context
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.basketlegacy.analytics.FirebaseUserProperty
import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.service.frontendcontentpage.api.FrontendContentService
import com.obdalio.service.frontendcontentpage.api.UrlContainer
import com.obdalio.service.frontendcontentpage.api.dto.FrontendContentPageEntity
import com.obdalio.service.frontendcontentpage.api.dto.FrontendContentPageResponse
import com.obdalio.service.frontendcontentpage.api.dto.JumboPlaceholderEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboRouterLinkEntity
import com.obdalio.services.segmentation.SegmentKey
import com.obdalio.services.segmentation.data.SegmentationDataSource
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toSet

class FrontendContentRepository(
    private val frontendContentService: FrontendContentService,
    private val segmentationDataSource: SegmentationDataSource,
    private val accountDao: AccountDao,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper,
    private val jsonAdapter: JsonAdapter<FrontendContentPageResponse>,
    private val context: Context
) {
    companion object {
        const val loggedOutPage = "home-logged-out"
        const val defaultHomepage = "app"
    }

    suspend fun retrieveHomePageContent(useSegmentation: Boolean): CallResult<List<FrontendContentPageEntity>> {
        val page = getHomePageUrl(useSegmentation)
        val result = frontendContentService.retrieveHomePageContent(page).awaitBodyResult()
        // Any non-success result becomes a Failure that carries its exception, or a generic
        // exception when the cast yields none.
        return if (result.isSuccess) {
            val value = (result as? CallResult.Success)?.value?.data?.firstOrNull()?.children?.map { mapHomepageContent(it) } ?: listOf()
            CallResult.Success(value)
        } else {
            CallResult.Failure((result as? CallResult.Failure)?.exception ?: Exception("Unknown exception"))
        }
    }

    private fun mapHomepageContent(
        entity: FrontendContentPageEntity
    ): FrontendContentPageEntity {
        // Placeholders are replaced by their specific entity. Router links push their target into
        // children that hold a url. Every other entity only has its children mapped, and null
        // children stay null.
        return when (entity) {
            is JumboPlaceholderEntity -> {
                val specificEntity = entity.toSpecificEntity()
                specificEntity.children = specificEntity.children?.map { child -> mapHomepageContent(child) }
                specificEntity
            }
            is JumboRouterLinkEntity -> {
                // The url is assigned before the recursive map below, so it is set on the child
                // objects as they arrive, before any of them are converted.
                entity.children?.forEach { child ->
                    // Children that hold a url get the link target of this router link
                    if (child is UrlContainer) {
                        child.url = entity.properties.to
                    }
                }
                entity.children = entity.children?.map { child ->
                    mapHomepageContent(child)
                }
                entity
            }
            else -> {
                entity.children = entity.children?.map { child -> mapHomepageContent(child) }
                entity
            }
        }
    }

    internal suspend fun getHomePageUrl(useSegmentation: Boolean): String {
        // When logged in with segmentation, the segment value is used, or null if the call fails;
        // it is tracked either way. When logged out, the logged-out page is used whatever the flag
        // says. When logged in without segmentation, the value is null.
        val segmentationResult = if (accountDao.isLoggedIn && useSegmentation) {
            (segmentationDataSource.getCustomerSegment(SegmentKey.ORDER_FREQUENCY) as? CallResult.Success)?.value?.segmentValue
                .also { trackUserSegment(it) }
        } else if (!accountDao.isLoggedIn) {
            loggedOutPage
        } else null

        // Null or empty parts are dropped and duplicates removed before joining. For example,
        // segment "weekly" gives "app/weekly", logged out gives "app/home-logged-out", and a null
        // segment gives "app".
        return flowOf(defaultHomepage, segmentationResult)
            .filter { !it.isNullOrEmpty() }
            .toSet()
            .joinToString("/")
    }

    private fun trackUserSegment(segmentValue: String?) {
        // A null segment is sent as an empty string.
        firebaseAnalyticsHelper.trackUserProperty(
            FirebaseUserProperty.USER_SEGMENT,
            segmentValue.orEmpty()
        )
    }

    fun getFallbackContent() : List<FrontendContentPageEntity> {
        // The asset is read fully into a string, and use closes the reader before parsing.
        val fallBackString = context.assets.open("fallback_homepage.json")
            .bufferedReader().use { it.readText() }
        // A null parse result or missing data gives an empty list, the same shape as the network
        // path.
        return jsonAdapter.fromJson(fallBackString)?.data?.firstOrNull()?.children?.map { child -> mapHomepageContent(child) } ?: listOf()
    }
}
