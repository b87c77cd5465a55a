package com.obdalio.libraries.checkout.statemachine.states

import android.os.Parcel
import android.os.Parcelable

import com.obdalio.libraries.checkout.statemachine.destinations.UpdateOrderTimeSlotWarningDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction

/**
 * Singleton state; entering it always navigates to the update-order time slot warning.
 */
object UpdateOrderTimeSlotWarningState : CheckoutState() {
  override suspend fun getOnEnterAction(): CheckoutAction =
    CheckoutAction.Navigate(UpdateOrderTimeSlotWarningDestination)

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // Writes exactly one int; createFromParcel reads exactly one back, so the two must stay in
    // step or later parcel reads shift.
    out.writeInt(1)
  }

  /** Creates instances of [UpdateOrderTimeSlotWarningState] from a [Parcel]. */
  class Creator : Parcelable.Creator<UpdateOrderTimeSlotWarningState> {
    /** Create a new instance of the Parcelable class, instantiating it
        from the given Parcel whose data had previously been written by
        Parcelable.writeToParcel().

    @param source The [Parcel] to read the object's data from.

        @return Returns a new instance of the Parcelable class.
     */
    override fun createFromParcel(source: Parcel): UpdateOrderTimeSlotWarningState {
      // The value read is discarded because the same singleton is always returned.
      source.readInt()
      return UpdateOrderTimeSlotWarningState
    }

    /** Create a new array of the Parcelable class.

    @param size Size of the array.

        @return Returns an array of the Parcelable class, with every entry
        initialized to null.
     */
    override fun newArray(size: Int): Array<UpdateOrderTimeSlotWarningState?> = arrayOfNulls(size)
  }

  @JvmField
  val CREATOR: Parcelable.Creator<UpdateOrderTimeSlotWarningState> = Creator()
}
