/*
 * Implements the stamps contract by running GraphQL queries through the injected Apollo client and
 * awaiting each as a CallResult. Each method treats any non-Success result as missing data rather
 * than throwing, and falls back to null, an empty list, or zero and empty-string fields. Campaign
 * progress is split into whole completed cards and stamps on the current card, and image paths get
 * a fixed base prefix.
 */
package com.obdalio.services.extras.datasource

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.obdalio.graphql.GetCampaignsQuery
import com.obdalio.graphql.GetDigitalStampsProgressQuery
import com.obdalio.graphql.GetStampsOptInStatusQuery
import com.obdalio.graphql.extensions.awaitResult
import com.obdalio.network.core.CallResult
import com.obdalio.services.extras.data.ModalInfo
import com.obdalio.services.extras.data.StampsCampaign
import com.obdalio.services.extras.data.StampsCampaignState

/**
 * Prefix joined to relative image paths from the campaign data and the notification.
 */
private const val LOYALTY_URL = "https://loyalty-app.example/"
private const val SAVING_STAMPS_TYPE = "SAVING"

class StampsGraphqlDataSource(private val apolloClient: ApolloClient) : StampsDataSource {

    override suspend fun getOptedInStatus(customerId: String): Boolean? {
        val result = apolloClient.query(GetStampsOptInStatusQuery(customerId))
            .awaitResult()
        // A failed call yields null, so no status is known; a missing field along the path yields false.
        return (result as? CallResult.Success)?.let { it.value?.getProfile?.digitalStamps?.optIn == true }
    }

    override suspend fun getActiveStampsCampaigns(storeId: String): List<StampsCampaign> {
        // The query filters campaigns by the fixed saving type and the given store.
        val result = apolloClient.query(
            GetCampaignsQuery(Optional.present(true), Optional.present(SAVING_STAMPS_TYPE), Optional.present(storeId))
        ).awaitResult()
        // A failed call or a null list gives an empty list, null entries are dropped, and only the
        // id is kept.
        return (result as? CallResult.Success)?.value?.getCampaigns
            ?.filterNotNull()?.map {
                StampsCampaign(
                    id = it.id
                )
            } ?: emptyList()
    }

    override suspend fun getStampsCampaignState(campaignId: String, customerId: String): StampsCampaignState {
        val callResult = apolloClient.query(
            GetDigitalStampsProgressQuery(
                campaignId = campaignId,
                customerId = customerId
            )
        ).awaitResult()
        val result = (callResult as? CallResult.Success)?.value
        val campaignData = result?.getCampaign?.campaignData
        val notification = result?.getCampaign?.notification

        // Takes the first progress entry whose campaignId equals the campaign data's accountId;
        // with no match the count stays null.
        val numberOfStamps = result?.getDigitalStamps?.digitalStamps
            ?.firstOrNull { stamps -> stamps?.campaignId == campaignData?.accountId }?.numberStamps
        val maxStamps = campaignData?.numberOfStampsPerCard
        val remainingStamps: Int
        val numberOfCurrentCards: Int
        if (numberOfStamps != null && maxStamps != null) {
            val completedCards = numberOfStamps / maxStamps
            // For example, 23 stamps with 10 per card gives 2 completed cards and 23 % 20 = 3
            // stamps on the current card.
            if (numberOfStamps >= maxStamps) {
                numberOfCurrentCards = completedCards
                remainingStamps = numberOfStamps % (completedCards * maxStamps)
            } else {
                // With fewer stamps than one card holds, no card is complete and every stamp
                // counts toward the current card.
                numberOfCurrentCards = 0
                remainingStamps = numberOfStamps
            }
        } else {
            // A missing count or card size reports zero progress.
            numberOfCurrentCards = 0
            remainingStamps = 0
        }

        return StampsCampaignState(
            campaignCode = result?.getCampaign?.campaignCode ?: "",
            title = result?.getCampaign?.title ?: "",
            collectedStamps = remainingStamps,
            totalStamps = campaignData?.numberOfStampsPerCard ?: 0,
            collectedCards = numberOfCurrentCards,
            imageUrl = campaignData?.stampImage?.let { "$LOYALTY_URL$it" } ?: "",
            modalInfo = notification?.run {
                ModalInfo(
                    title = header ?: "",
                    description = message ?: "",
                    imageUrl = "$LOYALTY_URL${image?.defaultImage ?: ""}",
                    buttonText = buttons?.getOrNull(0)?.text ?: ""
                )
            }
        )
    }
}
