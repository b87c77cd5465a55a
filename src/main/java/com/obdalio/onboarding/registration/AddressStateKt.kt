@file:JvmName("AddressStateKt")

package com.obdalio.onboarding.registration

import androidx.annotation.StringRes
import com.obdalio.base.validation.PostalCodeMode
import com.obdalio.base.validation.collectErrors
import com.obdalio.base.validation.validate
import com.obdalio.onboarding.registration.validation.Validators

/**
 * Returns postal code errors first, then house number errors. An empty list means valid.
 */
fun AddressState.validateLookup(mode: PostalCodeMode): List<@StringRes Int> {
    return collectErrors(
        listOf(
            validate(Validators.postalCodeValidators(mode), postalCode),
            validate(Validators.houseNumberValidators, houseNumber)
        )
    )
}

fun AddressState.validateAddress(mode: PostalCodeMode): List<@StringRes Int> {
    // Lookup errors come first, followed by street and city errors.
    return validateLookup(mode) + collectErrors(
        listOf(
            validate(Validators.streetValidators, street),
            validate(Validators.cityValidators, city)
        )
    )
}

/**
 * Collapses runs of whitespace in postalCode, so " 1234  AB " becomes "1234 AB". Other fields are
 * only trimmed.
 */
fun AddressState.sanitize() = copy(
    postalCode = postalCode.trim().replace(spaceRegex, " "),
    houseNumber = houseNumber.trim(),
    houseNumberAddition = houseNumberAddition.trim(),
    street = street.trim(),
    city = city.trim()
)

private val spaceRegex = Regex("\\s+")
