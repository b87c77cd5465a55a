/*
 * Sends registration-flow analytics events through the injected FirebaseAnalyticsTracker and keeps
 * no state of its own. Each public method turns one user action (advancing a step, going back,
 * closing, checking a postal code, creating an account) into fixed category, action, label and
 * name values. Both step methods go through trackRegistrationStep, which adds step parameters to
 * the event bundle.
 */
package com.obdalio.legacy.ui

import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.FirebaseAnalyticsTracker

class RegistrationTrackingHelper(
    private val tracker: FirebaseAnalyticsTracker
) {

    fun trackCredentialsNext() {
        // The step number is passed as a string because it is stored with putString; the personal
        // step sends "2".
        trackRegistrationStep("inloggegevens", "1")
    }

    fun trackPersonalNext() {
        trackRegistrationStep("persoonlijk", "2")
    }

    fun trackBack(destination: String) {
        // Back and close use BaseEventAction's CLICKS as the category, while the other events use
        // a BaseEventCategory value; the label and the name are the same value.
        tracker.trackEvent(
            eventCategory = BaseEventAction.Values.CLICKS.value,
            eventAction = destination,
            eventLabel = BaseEventAction.Values.BACK.value,
            eventName = BaseEventAction.Values.BACK.value
        )
    }

    fun trackClose() {
        // The action is always "persoonlijk", so a close is recorded as leaving the personal step.
        tracker.trackEvent(
            eventCategory = BaseEventAction.Values.CLICKS.value,
            eventAction = "persoonlijk",
            eventLabel = BaseEventAction.Values.CLOSE.value,
            eventName = BaseEventAction.Values.CLOSE.value
        )
    }

    fun trackPostalCodeSearch(buttonText: String) {
        tracker.trackEvent(
            eventCategory = BaseEventCategory.Values.MY_JUMBO.value,
            eventAction = buttonText,
            eventLabel = "postal code check",
            eventName = "postal_code_check"
        )
    }

    fun trackAccountCreation(success: Boolean) {
        tracker.trackEvent(
            eventCategory = BaseEventCategory.Values.MY_JUMBO.value,
            eventAction = "bezorgadres en voorwaarden",
            eventLabel = "click",
            eventName = "create_account"
        ) {
            // The outcome goes out as the string "TRUE" or "FALSE", not as a boolean parameter.
            putString("successful", if (success) "TRUE" else "FALSE")
        }
    }

    /**
     * stepOption defaults to null, and neither caller here passes it.
     */
    private fun trackRegistrationStep(
        stepName: String,
        step: String,
        stepOption: String? = null
    ) {
        tracker.trackEvent(
            eventCategory = BaseEventCategory.Values.MY_JUMBO.value,
            eventAction = stepName,
            eventLabel = "register step",
            eventName = "register_step"
        ) {
            putString("sign_up_step", step)
            putString("step_name", stepName)
            // When the option is null the key is left out of the bundle entirely.
            if (stepOption != null) putString("step_option", stepOption)
        }
    }
}
