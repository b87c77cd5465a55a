package com.obdalio.account.domain.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PhoneNumber(
        val number: String,
        val countryCode: String) : Parcelable
