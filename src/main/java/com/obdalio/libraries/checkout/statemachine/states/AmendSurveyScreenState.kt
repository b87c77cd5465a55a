/*
 * A singleton checkout state that navigates to the survey destination when entered and maps back
 * navigation to OnComplete.
 */
package com.obdalio.libraries.checkout.statemachine.states

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.libraries.checkout.statemachine.destinations.AskSurveyDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent

object AmendSurveyScreenState : CheckoutState(), Parcelable {

    override val backNavigationEvent: CheckoutEvent = CheckoutEvent.OnComplete

    override suspend fun getOnEnterAction(): CheckoutAction =
        CheckoutAction.Navigate(AskSurveyDestination)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The object has no fields, so this writes one int that createFromParcel reads and
        // discards. Keep the write and the read paired so the parcel stays aligned.
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<AmendSurveyScreenState> {
        override fun createFromParcel(parcel: Parcel): AmendSurveyScreenState {
            parcel.readInt()
            // Returns the existing instance rather than a new one, so the singleton stays unique
            // after restore.
            return AmendSurveyScreenState
        }

        override fun newArray(size: Int): Array<AmendSurveyScreenState?> {
            return arrayOfNulls(size)
        }
    }
}
