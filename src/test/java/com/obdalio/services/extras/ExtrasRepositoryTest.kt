/*
 * Checks how SavingStampsState turns opt-in and campaigns into an OptInStates value, and how
 * ExtrasRepository.getActiveStampsStatus uses a StampsDataSource. The fake Source records its
 * campaign calls in asked, so each test checks both the state returned and the order and arguments
 * of those calls. The store's campaign list comes first, then one state request per campaign for
 * the customer.
 */
package com.obdalio.services.extras

import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.services.extras.data.OptInStates
import com.obdalio.services.extras.data.SavingStampsState
import com.obdalio.services.extras.data.StampsCampaign
import com.obdalio.services.extras.data.StampsCampaignState
import com.obdalio.services.extras.datasource.StampsDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The saving-stamps block of the Extras card on home: which state it shows. */
class ExtrasRepositoryTest {

    /**
     * Only the campaign code varies; the other fields are fixed, because these tests compare
     * nothing but codes and opt-in states.
     */
    private fun campaign(code: String) = StampsCampaignState(code, "Sparen", 3, 10, 2, null, null)

    private class Source(val optedIn: Boolean, val campaigns: List<String>) : StampsDataSource {
        // Each campaign-list request appends "store <id>" and each state request appends
        // "<campaign> for <customer>"; opt-in requests are not recorded.
        val asked = mutableListOf<String>()
        override suspend fun getOptedInStatus(customerId: String) = optedIn
        override suspend fun getActiveStampsCampaigns(storeId: String) = campaigns.map { StampsCampaign(it) }.also { asked += "store $storeId" }
        override suspend fun getStampsCampaignState(campaignId: String, customerId: String) =
            StampsCampaignState(campaignId, "Sparen", 3, 10, 2, null, null).also { asked += "$campaignId for $customerId" }
    }

    /**
     * A fixed store provider: S-1 is the store id the campaign request is expected to carry, and
     * its setters do nothing.
     */
    private val store = object : StoreIdProvider {
        override val storeId = "S-1"
        override val inStoreId = "S-1"
        override fun setReservationStoreId(storeID: String?) = Unit
        override fun setOrderStoreId(storeID: String?) = Unit
    }

    @Test
    fun `the opt-in and the campaigns decide the state shown`() {
        // With opt-in true, a campaign list, an empty list or a null list gives active, no
        // campaigns or error. With false, a list gives opted out and null gives the opted-out
        // error. A null opt-in gives no info.
        assertEquals(OptInStates.OPTED_IN_ACTIVE_CAMPAIGNS, SavingStampsState(true, listOf(campaign("A"))).optInState)
        assertEquals(OptInStates.OPTED_IN_NO_CAMPAIGNS, SavingStampsState(true, emptyList()).optInState)
        assertEquals(OptInStates.OPTED_IN_ERROR, SavingStampsState(true, null).optInState)
        assertEquals(OptInStates.OPTED_OUT, SavingStampsState(false, listOf(campaign("A"))).optInState)
        assertEquals(OptInStates.OPTED_OUT_ERROR, SavingStampsState(false, null).optInState)
        assertEquals(OptInStates.NO_INFO_ERROR, SavingStampsState(null, emptyList()).optInState)
    }

    @Test
    fun `progress is fetched per active campaign of the customer's store`() = runBlocking {
        val source = Source(optedIn = true, campaigns = listOf("K-1", "K-2"))
        val state = ExtrasRepository(source, store).getActiveStampsStatus("CUST-1")
        assertEquals(OptInStates.OPTED_IN_ACTIVE_CAMPAIGNS, state.optInState)
        assertEquals(listOf("K-1", "K-2"), state.campaigns!!.map { it.campaignCode })
        // The store is asked once, then K-1 and K-2 in list order, each for CUST-1.
        assertEquals(listOf("store S-1", "K-1 for CUST-1", "K-2 for CUST-1"), source.asked)
    }

    @Test
    fun `without a customer nothing is asked and the state is no info`() = runBlocking {
        val source = Source(optedIn = true, campaigns = listOf("K-1"))
        assertEquals(OptInStates.NO_INFO_ERROR, ExtrasRepository(source, store).getActiveStampsStatus(null).optInState)
        // A null customer gives NO_INFO_ERROR without any campaign list or state being requested.
        // An opted-in customer whose store has no campaigns gives OPTED_IN_NO_CAMPAIGNS.
        assertEquals(emptyList<String>(), source.asked)
        assertEquals(OptInStates.OPTED_IN_NO_CAMPAIGNS, ExtrasRepository(Source(true, emptyList()), store).getActiveStampsStatus("C").optInState)
    }
}
