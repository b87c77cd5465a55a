/*
 * Screen names that fill the ScreenName type parameter of CheckoutAnalyticsScreenTracking. Their
 * values are lower-case Dutch screen titles, sent exactly as written.
 */
package com.obdalio.services.checkout.analytics

import com.obdalio.base.firebase.ScreenName

enum class CheckoutScreenName(override val value: String) : ScreenName {
    PUP_HD_SELECTION("bezorgen of liever ophalen"),
    SLOT_SELECTION("wanneer komt het uit"),
    PRE_SELECTED_SLOT_SELECTION("voor jou gereserveerde momenten"),
    STORE_SELECTION("winkelkeuze"),
    AGE_CHECKER_VALIDATION("wat is je geboortedatum"),
    REMOVAL_OF_PRODUCTS("je kunt geen alcohol en tabaksproducten bestellen"),
    AFTER_SALES("bedankt voor je bestelling"),
    ORDER_CONFIRMATION("klopt alles zo"),
}
