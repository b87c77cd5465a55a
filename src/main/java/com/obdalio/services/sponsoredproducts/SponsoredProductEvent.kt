/*
 * Lists the two sponsored-product event kinds: add-to-basket and click.
 */
package com.obdalio.services.sponsoredproducts

enum class SponsoredProductEvent {
    ADD_TO_BASKET,
    CLICK,
}
