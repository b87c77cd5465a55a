/*
 * Declares the stamps data contract: a customer's opt-in status, a store's active stamp campaigns,
 * and one customer's progress in one campaign.
 */
package com.obdalio.services.extras.datasource

import com.obdalio.services.extras.data.StampsCampaign
import com.obdalio.services.extras.data.StampsCampaignState

interface StampsDataSource {

    suspend fun getOptedInStatus(customerId: String): Boolean?

    suspend fun getActiveStampsCampaigns(storeId: String): List<StampsCampaign>

    suspend fun getStampsCampaignState(campaignId: String, customerId: String): StampsCampaignState
}
