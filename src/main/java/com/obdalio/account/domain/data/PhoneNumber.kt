/*
 * Pairs a phone number with its country code as a Parcelable value.
 */
package com.obdalio.account.domain.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PhoneNumber(
        val number: String,
        val countryCode: String) : Parcelable
