/*
 * Pairs a nullable opt-in flag with a nullable campaign list and derives an opt-in state from them
 * each time it is read.
 */
package com.obdalio.services.extras.data

data class SavingStampsState(
    val optedIn: Boolean?,
    val campaigns: List<StampsCampaignState>?
) {
    val optInState: OptInStates
        get() {
            // A null list is an error state for either flag, while a null flag gives NO_INFO_ERROR
            // whatever the list holds.
            return when (optedIn) {
                true -> {
                    when {
                        campaigns == null -> OptInStates.OPTED_IN_ERROR
                        campaigns.isEmpty() -> OptInStates.OPTED_IN_NO_CAMPAIGNS
                        else -> OptInStates.OPTED_IN_ACTIVE_CAMPAIGNS
                    }
                }
                false -> if (campaigns == null) {
                    OptInStates.OPTED_OUT_ERROR
                } else {
                    OptInStates.OPTED_OUT
                }
                null -> OptInStates.NO_INFO_ERROR
            }
        }
}
