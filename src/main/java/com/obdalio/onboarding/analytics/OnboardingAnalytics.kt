/*
 * Turns onboarding actions into Firebase analytics events and sends them through one
 * FirebaseAnalyticsAdapter. Each public method builds an AnalyticsEvent with a fixed name, action
 * and category, a label, and a Bundle of extras keyed by OnboardingAnalyticsKey, then passes it to
 * the tracker. Methods that take a flow pass the screen through forFlow. That wraps the screen so
 * a DYNAMIC subtype is reported as Create Account or Complete Account depending on the flow. The
 * three login methods use fixed OnboardingScreen constants instead. The class holds no state
 * beyond the tracker, so the methods may be called in any order.
 */
package com.obdalio.onboarding.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.firebase.withAnalyticsExtra
import com.obdalio.base.firebase.withClickText
import com.obdalio.base.firebase.withClickUrl
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.onboarding.registration.RegistrationFlow
import com.obdalio.onboarding.registration.RegistrationFlow.COMPLETION
import com.obdalio.onboarding.registration.RegistrationFlow.FULL_REGISTRATION
import com.obdalio.onboarding.registration.RegistrationFlow.INITIAL_REGISTRATION
import com.obdalio.onboarding.registration.RegistrationStep
import com.obdalio.onboarding.registration.stepIndex

/**
 * Gateway to the onboarding analytics. Convenience class to shield the rest of the
 * Onboarding module from the knowledge of the onboarding analytics language.
 */
class OnboardingAnalytics(private val tracker: FirebaseAnalyticsAdapter) {

    /**
     * Call [trackScreen] everywhere [FirebaseAnalyticsAdapter.trackScreen] is
     * normally called.
     */
    fun trackScreen(flow: RegistrationFlow, screen: OnboardingScreen) {
        // The screen is wrapped by forFlow before tracking. A DYNAMIC subtype is reported as
        // CREATE_ACCOUNT for INITIAL_REGISTRATION and FULL_REGISTRATION, and as COMPLETE_ACCOUNT
        // for COMPLETION. Any other subtype passes through unchanged.
        tracker.trackScreen(screen.forFlow(flow))
    }

    /**
     * General track button click event.
     */
    fun trackButtonClick(
        flow: RegistrationFlow,
        clickText: String,
        clickUrl: String?,
        screen: OnboardingScreen,
    ) {
        // clickText is used twice, as the event label and as the click-text extra. The flow's
        // analyticsName goes under REGISTRATION_FLOW, so the same button can be told apart per
        // flow.
        tracker.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = BaseEventName.Values.OPEN_CLICK,
                    action = BaseEventAction.Values.OPEN,
                    category = BaseEventCategory.Values.CLICKS,
                ),
                component = BaseEventComponent.Values.BUTTON,
                eventLabel = clickText,
                screenTracking = screen.forFlow(flow),
                extras = bundleOf()
                    .withAnalyticsExtra(
                        key = OnboardingAnalyticsKey.REGISTRATION_FLOW,
                        value = flow.analyticsName,
                    )
                    .withClickText(clickText)
                    .let { bundle ->
                        if (clickUrl != null) {
                            // The click URL extra is added only when clickUrl is non-null.
                            // Otherwise the bundle holds just the flow and the click text, so a
                            // button with no URL sends no URL key at all.
                            bundle.withClickUrl(clickUrl)
                        } else {
                            bundle
                        }
                    },
            ),
        )
    }

    /**
     * Back step tracking.
     * @param destination : step user is heading to when going back.
     */
    fun trackBackStep(
        flow: RegistrationFlow,
        destination: RegistrationStep,
        screen: OnboardingScreen,
    ) {
        // The label is the destination step's analyticsName, not the step being left. Going back
        // from one step to the previous one is therefore recorded under the previous step's name.
        // No extras are attached, unlike button clicks.
        tracker.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = BaseEventName.Values.BACK_CLICK,
                    action = BaseEventAction.Values.BACK,
                    category = BaseEventCategory.Values.CLICKS,
                ),
                eventLabel = destination.analyticsName,
                component = BaseEventComponent.Values.ICON,
                screenTracking = screen.forFlow(flow),
            ),
        )
    }

    /**
     * Onboarding close.
     * @param location : step user is currently on when clicking close button.
     */
    fun trackClose(
        flow: RegistrationFlow,
        location: RegistrationStep,
        screen: OnboardingScreen,
    ) {
        // This is the opposite of trackBackStep: the label is the step the user is on when
        // closing. That records where onboarding was abandoned rather than where the user was
        // heading.
        tracker.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = BaseEventName.Values.CLOSE_CLICK,
                    action = BaseEventAction.Values.CLOSE,
                    category = BaseEventCategory.Values.CLICKS,
                ),
                eventLabel = location.analyticsName,
                component = BaseEventComponent.Values.ICON,
                screenTracking = screen.forFlow(flow),
            ),
        )
    }

    /**
     * Tracks GA Login request event
     */
    fun trackEvent() {
        // Records the start of login against the fixed OnboardingScreen.LOGGING_IN, not a
        // flow-bound screen, and marks the event non-interactive with
        // withNonInteractionEventValue. The method takes no parameters, so every call sends an
        // identical event.
        tracker.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = OnboardingEventName.START_LOGIN,
                    action = OnboardingEventAction.OPEN_LOGIN,
                    category = BaseEventCategory.Values.MY_JUMBO,
                ),
                screenTracking = OnboardingScreen.LOGGING_IN,
                extras = bundleOf().withNonInteractionEventValue(),

            ),
        )
    }

    /**
     * Tracks GA Login successfully event
     */
    fun trackLoginSuccess() {

        // Success and failure both report the fixed OnboardingScreen.LOGIN screen. This success
        // event carries no extras and no label.
        tracker.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = OnboardingEventName.LOGIN,
                    action = OnboardingEventAction.LOGIN,
                    category = BaseEventCategory.Values.MY_JUMBO,
                ),
                screenTracking = OnboardingScreen.LOGIN,
            ),
        )
    }

    /**
     * Tracks GA Login failed event
     */
    fun trackLoginFail() {

        // The METHOD extra is the fixed literal "email" here. A failure is sent under the
        // LOGIN_PROGRESS name, with LOGIN_FAILED as the action that tells it apart.
        tracker.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = OnboardingEventName.LOGIN_PROGRESS,
                    action = OnboardingEventAction.LOGIN_FAILED,
                    category = BaseEventCategory.Values.MY_JUMBO,
                ),
                screenTracking = OnboardingScreen.LOGIN,
                extras = bundleOf().withAnalyticsExtra(
                    key = OnboardingAnalyticsKey.METHOD,
                    value = "email",
                ),
            ),
        )
    }

    /**
     * Both step mappers use an exhaustive when over RegistrationFlow. Adding a flow value stops
     * compilation until it is mapped in each of them. FULL_REGISTRATION maps to the ANONYMOUS
     * variants.
     */
    private fun getStepEventName(flow: RegistrationFlow): OnboardingEventName {
        return when (flow) {
            INITIAL_REGISTRATION -> OnboardingEventName.REGISTER_STEP
            COMPLETION -> OnboardingEventName.COMPLETION_STEP
            FULL_REGISTRATION -> OnboardingEventName.ANONYMOUS_REGISTER_STEP
        }
    }

    /**
     * This must stay parallel to getStepEventName so that one flow picks a matching name and
     * action. For example, COMPLETION gives COMPLETION_STEP for both.
     */
    private fun getStepEventAction(flow: RegistrationFlow): OnboardingEventAction {
        return when (flow) {
            INITIAL_REGISTRATION -> OnboardingEventAction.REGISTER_STEP
            COMPLETION -> OnboardingEventAction.COMPLETION_STEP
            FULL_REGISTRATION -> OnboardingEventAction.ANONYMOUS_REGISTER_STEP
        }
    }

    /**
     * The event name and action come from the flow, the label from the step's analyticsName, and
     * the extras from withRegistrationStep. The step index comes from flow.stepIndex(step) and is
     * converted to a string, so the number reported for the same step depends on the flow.
     * successful defaults to null.
     */
    fun trackRegistrationStep(
        flow: RegistrationFlow,
        step: RegistrationStep,
        screen: OnboardingScreen,
        successful: Boolean? = null,
    ) {
        tracker.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = getStepEventName(flow),
                    action = getStepEventAction(flow),
                    category = BaseEventCategory.Values.MY_JUMBO,
                ),
                eventLabel = step.analyticsName,
                screenTracking = screen.forFlow(flow),
                extras = bundleOf().withRegistrationStep(
                    flow,
                    step,
                    flow.stepIndex(step).toString(),
                    successful,
                ),
            ),
        )
    }

    fun trackAccountCreation(
        flow: RegistrationFlow,
        step: RegistrationStep,
        screen: OnboardingScreen,
        newsLetterOptIn: Boolean,
        shoppingExperienceOptIn: Boolean,
        notificationsOptIn: Boolean,
        successful: Boolean,
    ) {
        // Only FULL_REGISTRATION switches to the ANONYMOUS_CREATE_ACCOUNT name and action.
        // INITIAL_REGISTRATION and COMPLETION both report CREATE_ACCOUNT.
        val eventName = if (flow == FULL_REGISTRATION) OnboardingEventName.ANONYMOUS_CREATE_ACCOUNT
            else OnboardingEventName.CREATE_ACCOUNT
        val eventAction = if (flow == FULL_REGISTRATION) OnboardingEventAction.ANONYMOUS_CREATE_ACCOUNT
            else OnboardingEventAction.CREATE_ACCOUNT

        // Each opt-in Boolean and the outcome are sent as the strings "true" or "false" via
        // toString, together with the flow name. For example, newsletter accepted and
        // notifications declined give NEWSLETTER "true" and NOTIFICATIONS "false".
        tracker.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = eventName,
                    action = eventAction,
                    category = BaseEventCategory.Values.MY_JUMBO,
                ),
                eventLabel = step.analyticsName,
                screenTracking = screen.forFlow(flow),
                extras = bundleOf()
                    .withAnalyticsExtra(
                        key = OnboardingAnalyticsKey.REGISTRATION_FLOW,
                        value = flow.analyticsName,
                    )
                    .withAnalyticsExtra(
                        key = OnboardingAnalyticsKey.NEWSLETTER,
                        value = newsLetterOptIn.toString(),
                    )
                    .withAnalyticsExtra(
                        key = OnboardingAnalyticsKey.SHOPPING_EXPERIENCE,
                        value = shoppingExperienceOptIn.toString(),
                    )
                    .withAnalyticsExtra(
                        key = OnboardingAnalyticsKey.NOTIFICATIONS,
                        value = notificationsOptIn.toString(),
                    )
                    .withAnalyticsExtra(
                        key = OnboardingAnalyticsKey.SUCCESSFUL,
                        value = successful.toString(),
                    ),

            ),
        )
    }

    /**
     * flow defaults to COMPLETION, so a DYNAMIC screen is tracked with the COMPLETE_ACCOUNT
     * subtype unless the caller passes another flow. The label is the fixed text "start
     * completion".
     */
    fun trackAccountCompletionEntry(
        screen: OnboardingScreen,
        flow: RegistrationFlow = COMPLETION,
    ) {
        tracker.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = OnboardingEventName.ENTER_ACCOUNT_COMPLETION,
                    action = OnboardingEventAction.ENTER_ACCOUNT_COMPLETION,
                    category = BaseEventCategory.Values.MY_JUMBO,
                ),
                screenTracking = screen.forFlow(flow),
                eventLabel = "start completion",
                extras = bundleOf().withAnalyticsExtra(
                    key = OnboardingAnalyticsKey.REGISTRATION_FLOW,
                    value = flow.analyticsName,
                ),
            ),
        )
    }

    /**
     * The label is a fixed string. Only the REGISTRATION_FLOW and SUCCESSFUL extras vary between
     * calls, so lookup success or failure is read from SUCCESSFUL, not from the label.
     */
    fun trackPostalCodeCheck(
        flow: RegistrationFlow,
        screen: OnboardingScreen,
        successful: Boolean,
    ) {
        tracker.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = OnboardingEventName.POSTAL_CODE_CHECK,
                    action = OnboardingEventAction.POSTAL_CODE_CHECK,
                    category = BaseEventCategory.Values.MY_JUMBO,
                ),
                screenTracking = screen.forFlow(flow),
                eventLabel = "adres opzoeken",
                extras = bundleOf()
                    .withAnalyticsExtra(
                        key = OnboardingAnalyticsKey.REGISTRATION_FLOW,
                        value = flow.analyticsName,
                    )
                    .withAnalyticsExtra(
                        key = OnboardingAnalyticsKey.SUCCESSFUL,
                        value = successful.toString(),
                    ),
            ),
        )
    }

    /**
     * The label is the screen's own name value. Unlike trackAccountCompletionEntry, no
     * REGISTRATION_FLOW extra is sent; the flow only affects the subtype, through forFlow.
     */
    fun trackAccountCompletion(
        screen: OnboardingScreen,
        successful: Boolean,
        flow: RegistrationFlow = COMPLETION,
    ) {
        tracker.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = OnboardingEventName.COMPLETE_ACCOUNT,
                    action = OnboardingEventAction.COMPLETE_ACCOUNT,
                    category = BaseEventCategory.Values.MY_JUMBO,
                ),
                screenTracking = screen.forFlow(flow),
                eventLabel = screen.screenName.value,
                extras = bundleOf().withAnalyticsExtra(
                    key = OnboardingAnalyticsKey.SUCCESSFUL,
                    value = successful.toString(),
                ),
            ),
        )
    }

    /**
     * Builds the extras for trackRegistrationStep, its only caller: the step name, the flow name
     * and the stepIndex value. stepIndex arrives already formatted as a string.
     */
    private fun Bundle.withRegistrationStep(
        flow: RegistrationFlow,
        step: RegistrationStep,
        stepIndex: String,
        successful: Boolean?,
    ): Bundle {
        // SIGN_UP_STEP and STEP_OPTION receive the same stepIndex string. For example,
        // flow.stepIndex(step) of 2 puts "2" under both keys.
        return withAnalyticsExtra(
            key = OnboardingAnalyticsKey.SIGN_UP_STEP,
            value = stepIndex,
        )
            .withAnalyticsExtra(
                key = OnboardingAnalyticsKey.STEP_NAME,
                value = step.analyticsName,
            )
            .withAnalyticsExtra(
                key = OnboardingAnalyticsKey.STEP_OPTION,
                value = stepIndex,
            )
            .withAnalyticsExtra(
                key = OnboardingAnalyticsKey.REGISTRATION_FLOW,
                value = flow.analyticsName,
            )
            .apply {
                if (successful != null) {
                    withAnalyticsExtra(
                        key = OnboardingAnalyticsKey.SUCCESSFUL,
                        value = successful.toString(),
                    )
                }
            }
    }
}
