/*
 * Validates and normalizes an AddressState. validateLookup checks postal code, under the given
 * PostalCodeMode, and house number. validateAddress adds street and city checks. sanitize returns
 * a trimmed copy with the flags and country kept.
 */
@file:JvmName("AddressStateKt")

package com.obdalio.onboarding.registration

import androidx.annotation.StringRes
import com.obdalio.base.validation.PostalCodeMode
import com.obdalio.base.validation.collectErrors
import com.obdalio.base.validation.validate
import com.obdalio.onboarding.registration.validation.Validators

fun AddressState.validateLookup(mode: PostalCodeMode): List<Int> {
    return listOf(
            Validators.postalCodeValidators(mode).validate(postalCode),
            Validators.houseNumberValidators.validate(houseNumber)
        ).collectErrors()
}

fun AddressState.validateAddress(mode: PostalCodeMode): List<Int> {
    // Lookup errors come first in the result, then street and city errors, because the two lists
    // are concatenated in that order.
    return validateLookup(mode) + listOf(
            Validators.streetValidators.validate(street),
            Validators.cityValidators.validate(city)
        ).collectErrors()
}

/**
 * Postal code runs of whitespace shrink to one space, so " 1234  AB " becomes "1234 AB"; the other
 * fields are only trimmed.
 */
fun AddressState.sanitize() = copy(
    postalCode = postalCode.trim().replace(spaceRegex, " "),
    houseNumber = houseNumber.trim(),
    houseNumberAddition = houseNumberAddition.trim(),
    street = street.trim(),
    city = city.trim()
)

private val spaceRegex = Regex("\\s+")
