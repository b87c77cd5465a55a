/*
 * Adds sending several add-to-basket events in one call to SponsoredProductsManager.
 */
package com.obdalio.services.sponsored.manager

interface SponsoredProductsBasketManager : SponsoredProductsManager {
    fun sendMultipleAtbEvents(events: Map<String, Int>)
}
