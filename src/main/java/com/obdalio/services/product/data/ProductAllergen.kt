/*
 * Parcelable holder for an allergen's nullable key and its name.
 */
package com.obdalio.services.product.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductAllergen(val key: String?, val name: String) : Parcelable
