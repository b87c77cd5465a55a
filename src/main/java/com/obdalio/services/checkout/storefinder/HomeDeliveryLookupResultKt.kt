/*
 * Builds display text from the lookup's address, or null when the address item or its data is
 * missing.
 */
@file:JvmName("HomeDeliveryLookupResultKt")

package com.obdalio.services.checkout.storefinder

val HomeDeliveryLookupResult.formattedAddress: String?
    get() = this.address?.data?.createAddressString()
