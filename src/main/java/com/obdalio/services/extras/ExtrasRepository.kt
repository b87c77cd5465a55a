/*
 * Builds a customer's stamp-saving status. It reads the opt-in flag, loads the active campaigns
 * for the current store, and then fetches the customer's state in each campaign, keeping campaign
 * order.
 */
package com.obdalio.services.extras

import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.services.extras.data.SavingStampsState
import com.obdalio.services.extras.data.StampsCampaignState
import com.obdalio.services.extras.datasource.StampsDataSource

class ExtrasRepository(
    private val stampsDataSource: StampsDataSource,
    private val storeIdProvider: StoreIdProvider
) {
    suspend fun getActiveStampsStatus(customerId: String?): SavingStampsState {
        // A null customer yields both fields null, which reads as NO_INFO_ERROR.
        if (customerId == null) return SavingStampsState(null, null)
        val optedIn = stampsDataSource.getOptedInStatus(customerId)
        val storeId = storeIdProvider.storeId
        val activeCampaigns = stampsDataSource.getActiveStampsCampaigns(storeId)
        // Each active campaign gets one data-source call, run one after another, and the results
        // keep the campaign order.
        val stampsCampaignsLists: List<StampsCampaignState> = activeCampaigns.map { campaign ->
            stampsDataSource.getStampsCampaignState(
                campaignId = campaign.id,
                customerId = customerId
            )
        }
        return SavingStampsState(optedIn, stampsCampaignsLists)
    }
}
