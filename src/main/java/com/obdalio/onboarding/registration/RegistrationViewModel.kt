package com.obdalio.onboarding.registration

import com.obdalio.services.account.user.Address

/**
 * A null or invalid address gives an empty state for NL. A missing country code counts as NL.
 */
internal fun Address?.toAddressState() =
    if (this != null && this.isValid())
        AddressState(
            this.countryCode ?: "NL",
            this.postalCode,
            this.houseNumber,
            this.houseNumberAddition.orEmpty(),
            this.addressLine,
            this.city,
            (this.countryCode ?: "NL") != "NL",
            isAutoValidated = true,
        )
    else AddressState("NL")
