/*
 * Parcelable open order summary that can be passed through Android bundles.
 */
package com.obdalio.feature.basket.basket.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpenOrder(
    val id: String,
    val date: String,
    val isBasketEmpty: Boolean,
) : Parcelable
