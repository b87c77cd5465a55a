package com.obdalio.legacy.ui

import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.FirebaseAnalyticsTracker

/**
 * Wraps the tracker so registration screens share fixed category, label and screen name strings;
 * only the action and extra parameters vary per call.
 */
class RegistrationTrackingHelper(
    private val tracker: FirebaseAnalyticsTracker
) {

    fun trackCredentialsNext() {
        // Step numbers are sent as strings: "1" for credentials, "2" for personal details.
        trackRegistrationStep("inloggegevens", "1")
    }

    fun trackPersonalNext() {
        trackRegistrationStep("persoonlijk", "2")
    }

    fun trackBack(destination: String) {
        tracker.trackEvent(
            category = BaseEventAction.Values.CLICKS.value,
            action = destination,
            label = BaseEventAction.Values.BACK.value,
            screenName = BaseEventAction.Values.BACK.value
        )
    }

    fun trackClose() {
        tracker.trackEvent(
            category = BaseEventAction.Values.CLICKS.value,
            action = "persoonlijk",
            label = BaseEventAction.Values.CLOSE.value,
            screenName = BaseEventAction.Values.CLOSE.value
        )
    }

    fun trackPostalCodeSearch(buttonText: String) {
        tracker.trackEvent(
            category = BaseEventCategory.Values.MY_JUMBO.value,
            action = buttonText,
            label = "postal code check",
            screenName = "postal_code_check"
        )
    }

    fun trackAccountCreation(success: Boolean) {
        tracker.trackEvent(
            category = BaseEventCategory.Values.MY_JUMBO.value,
            action = "bezorgadres en voorwaarden",
            label = "click",
            screenName = "create_account"
        ) {
            // The outcome is sent as the string "TRUE" or "FALSE", not as a boolean parameter.
            putString("successful", if (success) "TRUE" else "FALSE")
        }
    }

    private fun trackRegistrationStep(
        stepName: String,
        step: String,
        stepOption: String? = null
    ) {
        tracker.trackEvent(
            category = BaseEventCategory.Values.MY_JUMBO.value,
            action = "inloggegevens",
            label = "register step",
            screenName = "register_step"
        ) {
            putString("sign_up_step", step)
            putString("step_name", stepName)
            // When stepOption is null the parameter is left out entirely rather than sent empty.
            if (stepOption != null) putString("step_option", stepOption)
        }
    }
}
