/*
 * Parcelable holder for an optional tag that defaults to null.
 */
package com.obdalio.configuration.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotYetOrderedConfiguration(
    val tag: String? = null,
) : Parcelable
