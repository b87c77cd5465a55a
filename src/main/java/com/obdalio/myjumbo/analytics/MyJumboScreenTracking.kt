/*
 * Builds and sends analytics events for the My Jumbo screen, one method per tap or message
 * impression. Each method packs an event name, action and category into EventBasicData. It then
 * adds a component, a label and optional Bundle extras, and passes this object as screenTracking,
 * whose MY_JUMBO name, type and subtype are declared below. The finished AnalyticsEvent goes
 * straight to adapter.trackEvent. No state is kept between calls, so the methods can run in any
 * order.
 */
package com.obdalio.myjumbo.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.withClickText
import com.obdalio.base.firebase.withClickUrl
import com.obdalio.base.firebase.withComponentName
import com.obdalio.base.firebase.withEventComponent
import com.obdalio.base.firebase.withInteractionEventValueBoolean
import com.obdalio.base.firebase.withMessageText
import com.obdalio.base.firebase.withMessageTitle
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.base.firebase.withNonInteractionEventValueBoolean
import com.obdalio.configuration.data.JumboConfiguration
import com.obdalio.order.relevantordercell.analytics.RelevantOrderCellScreenHelper

open class MyJumboScreenTracking : RelevantOrderCellScreenHelper {

    /**
     * All three identifiers equal those in MyJumboScreenTrackingHelper, so events and screen views
     * refer to the same screen.
     */
    override val screenName = MyJumboScreenName.MY_JUMBO
    override val screenType = MyJumboScreenType.MY_JUMBO
    override val screenSubType = MyJumboScreenSubType.MY_JUMBO

    /**
     * Sends a link click on an icon with the fixed label "mijn profiel". The positional arguments
     * fill the component, label and screenTracking, in the order that the named calls below use.
     */
    fun trackProfileClick() {
        AnalyticsEvent(
            EventBasicData(
                BaseEventName.Values.LINK_CLICK,
                BaseEventAction.Values.LINK,
                BaseEventCategory.Values.CLICKS
            ),
            BaseEventComponent.Values.ICON,
            "mijn profiel",
            this
        ).let {
            adapter.trackEvent(analyticsEvent = it)
        }
    }

    /**
     * Sends a button click with the fixed label "Jouw Extra's pas" and no extras.
     */
    fun trackJumboExtrasClick() {
        AnalyticsEvent(
            EventBasicData(
                BaseEventName.Values.BUTTON_CLICK,
                BaseEventAction.Values.BUTTON_CLICK,
                BaseEventCategory.Values.CLICKS
            ),
            BaseEventComponent.Values.BUTTON,
            "Jouw Extra's pas",
            this
        ).let {
            adapter.trackEvent(analyticsEvent = it)
        }
    }

    /**
     * Logs that a configured notification was shown. It sets no component and adds
     * withInteractionEventValueBoolean, where the click methods use non-interaction variants.
     * Title and body are copied into the extras through toString(), which for a null value gives
     * the text "null" rather than throwing.
     */
    fun trackNotificationShown(notification: JumboConfiguration.MyJumbo) {
        AnalyticsEvent(
            EventBasicData(
                BaseEventName.Values.MESSAGE_IMPRESSION,
                BaseEventAction.Values.MESSAGE_IMPRESSION,
                BaseEventCategory.Values.MESSAGES
            ),
            eventLabel = notification.title,
            screenTracking = this,
            extras = bundleOf()
                .withInteractionEventValueBoolean()
                .withMessageText(notification.body.toString())
                .withMessageTitle(notification.title.toString())
        ).let {
            adapter.trackEvent(analyticsEvent = it)
        }
    }

    /**
     * Logs a tap on the notification's read-more link. The cleaned label is used as both event
     * label and click text, and readMoreLink, turned to text, is used as click URL.
     */
    fun trackNotificationCTAClicked(notification: JumboConfiguration.MyJumbo) {
        // The label may embed link markup; only the text before it is tracked
        val clicktext = notification.readMoreLabel?.substringBefore("<a title=").orEmpty()
        // If the label lacks "<a title=", substringBefore keeps it whole, and a null label becomes
        // an empty string. Example: "Lees meer<a title=x>" yields "Lees meer".
        AnalyticsEvent(
            eventBasic = EventBasicData(
                BaseEventName.Values.LINK_CLICK,
                BaseEventAction.Values.LINK,
                BaseEventCategory.Values.CLICKS
            ),
            eventLabel = clicktext,
            screenTracking = this,
            extras = bundleOf()
                .withNonInteractionEventValue()
                .withClickText(clicktext)
                .withClickUrl(notification.readMoreLink.toString())
                .withEventComponent(BaseEventComponent.Values.TEXT_MENU)
        ).let {
            adapter.trackEvent(analyticsEvent = it)
        }
    }

    /**
     * The button's visible text becomes both label and click text. The extend block calls the
     * with... builders directly instead of chaining them on bundleOf().
     */
    fun trackButtonClickEvent(buttonText: String) {
        AnalyticsEvent(
            eventBasic = EventBasicData(
                BaseEventName.Values.OPEN_CLICK,
                BaseEventAction.Values.OPEN,
                BaseEventCategory.Values.CLICKS
            ),
            eventLabel = buttonText,
            screenTracking = this,
            extend = {
                withNonInteractionEventValueBoolean()
                withEventComponent(BaseEventComponent.Values.BUTTON)
                withClickText(buttonText)
            }
        ).let {
            adapter.trackEvent(analyticsEvent = it)
        }
    }

    /**
     * Has the same shape as trackButtonClickEvent, but is tagged ICON and uses
     * withNonInteractionEventValue rather than the Boolean variant.
     */
    fun trackBarcodeClick(label: String) {
        AnalyticsEvent(
            eventBasic = EventBasicData(
                BaseEventName.Values.OPEN_CLICK,
                BaseEventAction.Values.OPEN,
                BaseEventCategory.Values.CLICKS
            ),
            eventLabel = label,
            screenTracking = this,
            extend = {
                withClickText(label)
                withEventComponent(BaseEventComponent.Values.ICON)
                withNonInteractionEventValue()
            }
        ).let {
            adapter.trackEvent(analyticsEvent = it)
        }
    }

    /**
     * Passes the caller's trackingInformation Bundle as the extras and adds nothing to it here.
     */
    fun trackRecipeClickEvent(recipeId: String, trackingInformation: Bundle) {
        AnalyticsEvent(
            eventBasic = EventBasicData(
                BaseEventName.Values.RECIPE_CLICK,
                BaseEventAction.Values.RECIPE_CLICK,
                BaseEventCategory.Values.RECIPES
            ),
            component = BaseEventComponent.Values.CAROUSEL,
            eventLabel = recipeId,
            screenTracking = this,
            extras = trackingInformation
        ).let {
            adapter.trackEvent(analyticsEvent = it)
        }
    }

    /**
     * Uses the tapped header image's URL itself as the label, with no extras.
     */
    fun trackImageClick(url: String) {
        AnalyticsEvent(
            eventBasic = EventBasicData(
                BaseEventName.Values.LINK_CLICK,
                BaseEventAction.Values.LINK,
                BaseEventCategory.Values.CLICKS
            ),
            component = BaseEventComponent.Values.HEADER,
            eventLabel = url,
            screenTracking = this
        ).let {
            adapter.trackEvent(analyticsEvent = it)
        }
    }

    /**
     * Like trackProfileClick, this sends an icon link click, here labelled "mijn inbox".
     */
    fun trackInboxClicked() {
        AnalyticsEvent(
            EventBasicData(
                BaseEventName.Values.LINK_CLICK,
                BaseEventAction.Values.LINK,
                BaseEventCategory.Values.CLICKS
            ), BaseEventComponent.Values.ICON, "mijn inbox", this
        ).let {
            adapter.trackEvent(analyticsEvent = it)
        }
    }

    /**
     * The title serves as both label and click text.
     */
    fun trackStampsClicked(title: String) {
        AnalyticsEvent(
            EventBasicData(
                BaseEventName.Values.OPEN_CLICK,
                BaseEventAction.Values.OPEN,
                BaseEventCategory.Values.CLICKS
            ),
            component = BaseEventComponent.Values.ICON,
            eventLabel = title,
            screenTracking = this,
            extend = { withClickText(title) }
        ).let {
            adapter.trackEvent(analyticsEvent = it)
        }
    }

    /**
     * Maps the answer to the label "Ja" or "Nee"; for example, positive = false sends "Nee". The
     * component is BUTTON, while withComponentName adds FEEDBACK.
     */
    fun trackUserFeedback(positive: Boolean) {
        AnalyticsEvent(
            EventBasicData(
                BaseEventName.Values.OPEN_CLICK, BaseEventAction.Values.CLICK, BaseEventCategory.Values.CLICKS
            ),
            BaseEventComponent.Values.BUTTON,
            if (positive) "Ja" else "Nee",
            this,
            extend = { withComponentName(BaseEventComponent.Values.FEEDBACK) }
        ).let{
            adapter.trackEvent(it)
        }
    }
}
