/*
 * Holds a postal code, house number and addition for an address lookup.
 */
package com.obdalio.account.domain.data

data class AddressLookup(
    val postalCode: String,
    val houseNumber: String,
    val houseNumberAddition: String,
)
