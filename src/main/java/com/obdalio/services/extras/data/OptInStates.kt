/*
 * Six outcomes derived from the opt-in flag and the campaign list.
 */
package com.obdalio.services.extras.data

enum class OptInStates {
    OPTED_OUT,
    OPTED_OUT_ERROR,
    OPTED_IN_NO_CAMPAIGNS,
    OPTED_IN_ACTIVE_CAMPAIGNS,
    OPTED_IN_ERROR,
    NO_INFO_ERROR,
}
