/*
 * Parcelable record tying a booking id to the id of its store.
 */
package com.obdalio.services.checkout.storefinder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Booking(
  val id: String,
  val storeId: String
) : Parcelable
