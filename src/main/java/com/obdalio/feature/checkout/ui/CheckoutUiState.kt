/*
 * Holds the checkout screen's four UI flags and writes them to a Parcel as four ints, 1 for true
 * and 0 for false, which CREATOR reads back in the same order to rebuild the state.
 */
package com.obdalio.feature.checkout.ui

import android.os.Parcel
import android.os.Parcelable

public data class CheckoutUiState(
  public val isLoading: Boolean,
  public val exit: Boolean,
  public val navigateToRatingScreen: Boolean = false,
  public val feedbackRequested: Boolean = false,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ): Unit {
    dest.writeInt(if(this.isLoading) 1 else 0)
    dest.writeInt(if(this.exit) 1 else 0)
    dest.writeInt(if(this.navigateToRatingScreen) 1 else 0)
    dest.writeInt(if(this.feedbackRequested) 1 else 0)
  }

  public companion object CREATOR : Parcelable.Creator<CheckoutUiState> {
    override fun createFromParcel(parcel: Parcel): CheckoutUiState {
      // Arguments are evaluated left to right, so the reads match the write order in
      // writeToParcel; reordering either side swaps flags.
      return CheckoutUiState(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
          parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<CheckoutUiState?> {
      return arrayOfNulls<CheckoutUiState>(size)
    }
  }
}
