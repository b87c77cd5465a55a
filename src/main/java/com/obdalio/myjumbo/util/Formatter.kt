/*
 * Extension functions that turn a phone number, a user profile and an address into display text.
 * Empty or blank parts are skipped, and sections go on separate lines. A null phone number or
 * address gives an empty string.
 */
package com.obdalio.myjumbo.util

import android.text.TextUtils
import com.obdalio.services.account.user.Address
import com.obdalio.services.account.user.PhoneNumber
import com.obdalio.services.account.user.UserProfile
import java.util.Locale

fun PhoneNumber?.toFormattedString() =
    if (this == null || number.isBlank()) ""
    else "$countryCode $number".trim()

fun UserProfile.toNameBirthdayFormat() = buildString {
    append(firstName)
    if (!TextUtils.isEmpty(suffix)) {
        append(" ")
        append(suffix)
    }
    if (!TextUtils.isEmpty(lastName)) {
        append(" ")
        append(lastName)
    }
    birthday?.let {
        appendLine()
        append(it)
    }
}

fun Address?.toFormattedString() = if (this == null) ""
else buildString {
    // Address line
    if (addressLine.isNotBlank()) {
        append(addressLine)
        if (houseNumber.isNotBlank()) {
            append(" ")
            append(houseNumber)
        }
        if (!houseNumberAddition.isNullOrBlank()) {
            append("-")
            append(houseNumberAddition)
        }
    }

    // Post code
    if (postalCode.isNotBlank()) {
        appendLine()
        // The postal code is upper-cased with the root locale, so the result does not depend on
        // the device language. The trailing space keeps the city on the same line, e.g. "1234ab"
        // and "Town" give "1234AB Town".
        append(postalCode.toUpperCase(Locale.ROOT))
        append(" ")
    }

    // City
    if (city.isNotBlank()) {
        if (postalCode.isBlank()) {
            appendLine()
        }
        append(city)
    }

    // Country
    if (!country.isNullOrBlank()) {
        appendLine()
        append(country)
    }
}
