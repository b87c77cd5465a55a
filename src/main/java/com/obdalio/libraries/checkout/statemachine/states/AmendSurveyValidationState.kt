/*
 * A checkout state that asks AfterSalesRepository whether to show the amend survey. It emits
 * OnShowAmendSurvey or OnComplete as an event instead of navigating. The repository comes from
 * Koin when an instance is constructed, including inside createFromParcel, so Koin must already be
 * started at that point.
 */
package com.obdalio.libraries.checkout.statemachine.states

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.services.checkout.aftersales.AfterSalesRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class AmendSurveyValidationState : CheckoutState(), KoinComponent, Parcelable {

    override val backNavigationEvent: CheckoutEvent = CheckoutEvent.OnCancel

    /**
     * Resolved once per instance at construction and never parcelled. A restored instance fetches
     * it again.
     */
    private val afterSalesRepository: AfterSalesRepository = get()

    /**
     * The return type is narrowed to CheckoutAction.Event because both branches emit an event.
     */
    override suspend fun getOnEnterAction(): CheckoutAction.Event {
        return if (afterSalesRepository.showAmendSurvey()) {
            CheckoutAction.Event(CheckoutEvent.OnShowAmendSurvey)
        } else {
            CheckoutAction.Event(CheckoutEvent.OnComplete)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No data needs saving, so one int is written and createFromParcel reads and discards it.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AmendSurveyValidationState> {
            override fun createFromParcel(parcel: Parcel): AmendSurveyValidationState {
                parcel.readInt()
                return AmendSurveyValidationState()
            }

            override fun newArray(size: Int): Array<AmendSurveyValidationState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
