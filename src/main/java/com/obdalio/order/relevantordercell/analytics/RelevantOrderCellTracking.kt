/*
 * Sends analytics events for the relevant order cell's amend, login prompt and start-reservation
 * actions. Two events come from the event factory, with the screen helper as screen context and
 * extra fields added in a receiver lambda. The login prompt event is built directly, with the
 * inner screen class giving its screen identity. The screen helper supplies screen type and
 * subtype to both paths.
 */
package com.obdalio.order.relevantordercell.analytics

import android.content.res.Resources

import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.firebase.FirebaseAnalyticsEventFactory
import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.ScreenSubType
import com.obdalio.base.firebase.ScreenType
import com.obdalio.base.firebase.withClickText
import com.obdalio.base.firebase.withEventComponent
import com.obdalio.base.firebase.withEventLabel
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.base.firebase.withUndefinedEventValue
import com.obdalio.libraries.l10n.R

/**
 * Used as both click text and event label. Unlike the amend button's text, it is not read from
 * localized resources, so it does not change with the device language.
 */
private const val START_BUTTON_TEXT = "Start"

class RelevantOrderCellTracking(
    private val tracker: FirebaseAnalyticsAdapter,
    private val eventFactory: FirebaseAnalyticsEventFactory,
    private val screenHelper: RelevantOrderCellScreenHelper,
    private val resources: Resources,
) {

    /**
     * The link text is read from a string resource, so the tracked text depends on the current
     * locale.
     */
    fun trackOpenAmendOrderEvent() {
        tracker.trackEvent(
            eventFactory.createClickLinkEvent(
                screenHelper,
                resources.getString(R.string.roc_button_amend_an_order),
            ) {
                this.withEventComponent(BaseEventComponent.Values.BUTTON)
            },
        )
    }

    /**
     * Built without the factory so that the screen name can be the login screen. Type and subtype
     * still come from the screen helper.
     */
    fun trackRegisterOrLoginPopup() {
        tracker.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    RelevantOrderCellEventName.START_LOGIN,
                    RelevantOrderCellEventAction.CREATE_AN_ACCOUNT_OR_LOGIN,
                    BaseEventCategory.Values.MY_JUMBO,
                ),
                screenTracking = CreateAnAccountOrLogin(),
            ),
        )
    }

    /**
     * Marked as non-interaction with an undefined value.
     */
    fun trackStartReservation() {
        tracker.trackEvent(
            eventFactory.createClickOpenEvent(screenHelper) {
                this.withUndefinedEventValue()
                this.withNonInteractionEventValue()
                this.withEventComponent(BaseEventComponent.Values.BUTTON)
                this.withClickText(START_BUTTON_TEXT)
                this.withEventLabel(START_BUTTON_TEXT)
            },
        )
    }

    /**
     * Inner, so it can read the outer screen helper. Its getters read the helper on each access
     * instead of copying values when the class is constructed.
     */
    inner class CreateAnAccountOrLogin :
        FirebaseAnalyticsScreenTracking<RelevantOrderCellScreenName, ScreenType, ScreenSubType> {
        override val screenName: RelevantOrderCellScreenName
            get() = RelevantOrderCellScreenName.CREATE_AN_ACCOUNT_OR_LOGIN

        override val screenType: ScreenType
            get() = screenHelper.screenType

        override val screenSubType: ScreenSubType
            get() = screenHelper.screenSubType
    }
}
