/*
 * Two kinds of sponsored-product interaction: adding to basket and clicking.
 */
package com.obdalio.services.sponsored

enum class SponsoredProductEvent {
    ADD_TO_BASKET, CLICK
}
