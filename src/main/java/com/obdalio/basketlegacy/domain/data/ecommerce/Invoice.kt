/*
 * Holds an email, an optional reference and an Address in mutable fields, as a parcelable value
 * that Moshi serializes.
 */
package com.obdalio.basketlegacy.domain.data.ecommerce

import android.os.Parcelable
import com.obdalio.basketlegacy.domain.data.myjumbo.Address
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Invoice(
        var email: String,
        var reference: String?,
        var address: Address
) : Parcelable
