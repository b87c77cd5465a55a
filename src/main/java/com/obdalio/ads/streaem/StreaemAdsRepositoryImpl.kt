/*
 * Fetches ads from the REST ad service and reports ad events through GraphQL mutations. Each
 * lookup sends a position taken from the feature-toggle ad config and maps a successful body into
 * ad models, while a failed call yields an empty list. Event sends run through safeExecute, so an
 * exception from execute is logged instead of reaching the caller.
 */
package com.obdalio.ads.streaem

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.obdalio.ads.streaem.remote.StreaemAdsService
import com.obdalio.ads.streaem.remote.model.StreaemAd
import com.obdalio.ads.streaem.remote.model.mapToModel
import com.obdalio.base.logger.Log
import com.obdalio.graphql.DisplayAdsClickEventMutation
import com.obdalio.graphql.DisplayAdsShowingEventMutation
import com.obdalio.graphql.DisplayAdsViewableImpressionEventMutation
import com.obdalio.graphql.type.DisplayAdsClickEventInput
import com.obdalio.graphql.type.DisplayAdsShowingEventInput
import com.obdalio.graphql.type.DisplayAdsViewableImpressionEventInput
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.awaitBodyResult
import java.time.Instant
import java.util.UUID

internal class StreaemAdsRepositoryImpl(
    private val streaemAdsService: StreaemAdsService,
    private val apolloClient: ApolloClient,
    featureToggleRepository: FeatureToggleRepository,
) : StreaemAdsRepository {

    /**
     * Read once at construction; every lookup below takes its position value from the object held
     * here.
     */
    private val adConfig = featureToggleRepository.adConfig

    /**
     * Category lookups use the category position; any CallResult.Failure maps to an empty list, so
     * callers cannot tell an error apart from having no ads.
     */
    override suspend fun getAdByCategory(category: String, subcategory: String): List<StreaemAd> =
        when (
            val result = streaemAdsService.getAdByCategory(
                category = category,
                subcategory = subcategory,
                position = adConfig.category,
            ).awaitBodyResult()
        ) {
            is CallResult.Success -> result.value.displayAds.map { it.mapToModel() }
            is CallResult.Failure -> emptyList()
        }

    override suspend fun getAdBySearchTerm(searchTerm: String): List<StreaemAd> =
        when (
            val result = streaemAdsService.getAdBySearchTerm(
                searchTerm = searchTerm,
                position = adConfig.search,
            ).awaitBodyResult()
        ) {
            is CallResult.Success -> result.value.displayAds.map { it.mapToModel() }
            is CallResult.Failure -> emptyList()
        }

    /**
     * The response is discarded; if execute throws, safeExecute logs the exception and this method
     * still returns normally.
     */
    override suspend fun sendAdClickEvent(auctionId: String) {
        apolloClient.mutation(DisplayAdsClickEventMutation(DisplayAdsClickEventInput(auctionId)))
            .safeExecute()
    }

    override suspend fun sendAdShowingsEvent(auctionId: String, ranking: Int) {
        apolloClient.mutation(DisplayAdsShowingEventMutation(DisplayAdsShowingEventInput(auctionId, ranking)))
            .safeExecute()
    }

    /**
     * The timestamp is sent as Instant.toString(), which gives ISO-8601 text in UTC ending with Z.
     */
    override suspend fun sendAdViewabilityEvent(
        auctionId: String,
        ranking: Int,
        viewable: Boolean,
        timestamp: Instant,
    ) {
        apolloClient.mutation(
            DisplayAdsViewableImpressionEventMutation(
                DisplayAdsViewableImpressionEventInput(
                    auctionId,
                    ranking,
                    viewable,
                    timestamp.toString(),
                ),
            ),
        )
            .safeExecute()
    }

    /**
     * Each placement maps to one config position, HOME to home and PROMO to promo, and is sent as
     * a single-element list; the when is exhaustive, so a new placement value needs a new branch
     * here.
     */
    override suspend fun getAdsByPlacement(placement: StreaemPlacement): List<StreaemAd> =
        when (
            val result = streaemAdsService.getAdByPlacement(
                positions = listOf(
                    when (placement) {
                        StreaemPlacement.HOME -> adConfig.home
                        StreaemPlacement.PROMO -> adConfig.promo
                    },
                ),
            ).awaitBodyResult()
        ) {
            is CallResult.Success -> result.value.displayAds.map { it.mapToModel() }
            is CallResult.Failure -> emptyList()
        }

    /** Executes the call, returning an empty response instead of throwing on errors. */
    private suspend fun <D : Operation.Data> ApolloCall<D>.safeExecute(): ApolloResponse<D> =
        try {
            execute()
        } catch (exception: Exception) {
            Log.w("APOLLO", "Error occurred while executing GraphQL call", exception)
            // Builds a response with a fresh random request id and null data, so the caller gets a
            // value rather than an exception; throwables that are not Exception subclasses are not
            // caught and still propagate.
            ApolloResponse.Builder(operation, UUID.randomUUID(), null).build()
        }
}
