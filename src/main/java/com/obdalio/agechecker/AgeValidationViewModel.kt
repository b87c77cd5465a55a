/*
 * Keeps the user's age choice and reports it on continue or cancel. onSelect writes a state flow
 * the UI reads; onContinue tracks the current choice and emits it as a one-shot event, while
 * cancelling tracks a close and emits None.
 */
package com.obdalio.agechecker

import com.obdalio.agechecker.analytics.AgeValidationAnalyticsScreenTracking
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.services.checkout.analytics.CheckoutScreenTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class AgeValidationViewModel(
    override val analyticsTracker: AgeValidationAnalyticsScreenTracking
) : CoroutineBaseViewModel(),
    CheckoutScreenTracker<AgeValidationAnalyticsScreenTracking> {

    /**
     * Starts at None, so continuing before any selection tracks and emits None, the same value a
     * cancel emits.
     */
    private val ageCheckerValidation: MutableStateFlow<AgeCheckerValidation> =
        MutableStateFlow(AgeCheckerValidation.None)
    val selectedAgeCheckerOption: Flow<AgeCheckerValidation> = ageCheckerValidation

    val event: SingleLiveEvent<AgeCheckerValidation> = SingleLiveEvent()

    fun onSelect(ageCheckerValidationType: AgeCheckerValidation) {
        ageCheckerValidation.value = ageCheckerValidationType
    }

    fun onContinue() {
        analyticsTracker.trackAgeValidation(ageCheckerValidation.value)
        event.value = ageCheckerValidation.value
    }

    fun onCancelClicked() {
        analyticsTracker.trackClose()
        event.value = AgeCheckerValidation.None
    }

}
