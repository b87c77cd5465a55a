/*
 * Holds invoice details: an email, an optional reference and an Address. Moshi generates its JSON
 * adapter, and Parcelize lets it travel as an Android Parcelable.
 */
package com.obdalio.services.account.ecommerce

import android.os.Parcelable
import com.obdalio.services.account.user.Address
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Invoice(
    var email: String,
    var reference: String?,
    var address: Address
) : Parcelable
