/*
 * Builds analytics event parameters for the labels screen and sends them through
 * FirebaseAnalyticsTracker. Each method gets a screen event bundle from createScreenEventBundle,
 * adds extra keys to it, and passes it to trackEvent, whose block copies every entry with putAll.
 * One method records a label tapped in read-only mode together with the search term. The other
 * records saved labels and picks update or add wording from whether a label was already selected.
 */
package com.obdalio.sociallist.view.label

import android.os.Bundle
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.base.firebase.createScreenEventBundle

class AllLabelsTrackingHelper(
    private val firebaseAnalyticsTracker: FirebaseAnalyticsTracker
) {
    fun trackSelectLabelInReadOnlyMode(
        label: String,
        searchTerm: String
    ) {
        val bundle = firebaseAnalyticsTracker.createScreenEventBundle(
            "labels",
            "lists",
            "discover"
        ).apply {
            putString("event_value", "undefined")
            putString(COMPONENT_KEY, LABEL_COMPONENT)
            // The raw search term is sent unchanged, next to the fixed "label" component value.
            putString(SEARCH_QUERY_KEY, searchTerm)
        }
        // The tapped label is passed as the second argument, and "link" is used for both the
        // action and the name.
        firebaseAnalyticsTracker.trackEvent(
            "clicks",
            label,
            "link",
            "link"
        ) {
            putAll(bundle)
        }
    }

    fun trackEditLabels(
        isTherePreselectedLabel: Boolean,
        labels: List<String>,
        listId: String,
        listName: String,
        listType: String,
        listSize: Int,
        followerCount: Int
    ) {
        // true gives "update label" and "update_label", while false gives "add label" and
        // "add_label". The action and the name always follow the same flag.
        val eventAction = if (isTherePreselectedLabel) EVENT_ACTION_UPDATE_LABEL
        else EVENT_ACTION_ADD_LABEL
        val eventName = if (isTherePreselectedLabel) EVENT_NAME_UPDATE_LABEL else EVENT_NAME_ADD_LABEL

        val bundle = firebaseAnalyticsTracker.createScreenEventBundle(
            "voeg labels toe aan je lijstje",
            "lists",
            "my lists"
        ).apply {
            putString("event_value", "undefined")
            putBoolean("event_nonint", false)
            putString("list_id", listId)
            putString("list_name", listName)
            putString("list_type", listType)
            putInt("list_size", listSize)
            putInt("follower_amount", followerCount)
        }
        firebaseAnalyticsTracker.trackEvent(
            "lists",
            labels.joinToString("|"),
            eventAction,
            eventName
        ) {
            putAll(bundle)
        }
    }

    companion object {
        private const val COMPONENT_KEY = "component"
        private const val LABEL_COMPONENT = "label"
        private const val EVENT_ACTION_UPDATE_LABEL = "update label"
        private const val EVENT_NAME_UPDATE_LABEL = "update_label"
        private const val EVENT_ACTION_ADD_LABEL = "add label"
        private const val EVENT_NAME_ADD_LABEL = "add_label"
        private const val SEARCH_QUERY_KEY = "search_query"
    }
}
