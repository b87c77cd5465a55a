/*
 * Models the three outcomes of a spending-limit check as a sealed class.
 */
package com.obdalio.libraries.checkout.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class SpendingLimitResult {
    @Parcelize
    data class SpendingLimitError(val error: Throwable) : Parcelable, SpendingLimitResult()

    /**
     * Unlike the other two cases, this object is not Parcelable.
     */
    object SpendingLimitNotExceeded : SpendingLimitResult()

    @Parcelize
    data class SpendingLimitExceeded(
        val spendingLimitExcess: String,
        val masterEmail: String? = null
    ) : Parcelable, SpendingLimitResult()
}
