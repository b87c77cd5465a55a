/*
 * Reports that the cookbook onboarding tooltip was shown on the recipes overview screen. The
 * single event is a message impression whose extras carry the tooltip title, the tooltip text and
 * a fixed message type.
 */
package com.obdalio.feature.recipe.analytics

import androidx.core.os.bundleOf
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseAnalyticsKey
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.withAnalyticsExtra
import com.obdalio.base.firebase.withInteractionEventValueBoolean

/**
 * Fixed message type attached to every tooltip impression sent by trackShowTooltip.
 */
const val COOKBOOK_ONBOARDING = "cookbook_onboarding"

class RecipeOverviewScreenTracking : RecipeAnalyticsScreenTracking() {

    /**
     * Same screen name as RecipeMainScreenTracking on the Overview tab, so events from both
     * trackers are reported under one screen.
     */
    override val screenName get() = RecipeScreenName.RECIPES_OVERVIEW

    /**
     * Unlike the click trackers, the extras use the boolean interaction flag and are built with
     * withAnalyticsExtra under explicit keys. The title is sent both as the label and under
     * MESSAGE_TITLE.
     */
    fun trackShowTooltip(
        title: String,
        description: String
    ) {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = BaseEventName.Values.MESSAGE_IMPRESSION,
                    action = BaseEventAction.Values.MESSAGE_IMPRESSION,
                    category = BaseEventCategory.Values.MESSAGES
                ),
                component = BaseEventComponent.Values.BUTTON,
                eventLabel = title,
                screenTracking = this,
                extras = bundleOf()
                    .withInteractionEventValueBoolean()
                    .withAnalyticsExtra(BaseAnalyticsKey.Values.MESSAGE_TITLE, title)
                    .withAnalyticsExtra(BaseAnalyticsKey.Values.MESSAGE_TEXT, description)
                    .withAnalyticsExtra(BaseAnalyticsKey.Values.MESSAGE_TYPE, COOKBOOK_ONBOARDING)
            ))
    }
}
