/*
 * Reports the consent-management events to the Firebase adapter: saving preferences from the
 * preference center or a banner, and clicks on banner buttons. Both save paths go through
 * trackPreferenceSaved. It joins the consented categories into one comma-separated value. It packs
 * the consented subcategories into groups of at most about 100 characters, via groupSubcategories,
 * under numbered keys. The three nested screen classes say which screen name, type and subtype
 * each event is attributed to.
 */
package com.obdalio.onetrust.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.obdalio.base.firebase.withEventValue
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.withAnalyticsExtra
import com.obdalio.base.firebase.withClickText
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.base.firebase.withUndefinedEventValue

/**
 * Character budget for one comma-joined subcategory group, separators included; a single
 * subcategory longer than this still gets a group of its own.
 */
private const val MAX_SUB_CATEGORY_SIZE = 100

class OneTrustAnalytics(val tracker: FirebaseAnalyticsAdapter) {

    /**
     * Splits the sorted subcategories into groups whose comma-joined length stays within
     * [MAX_SUB_CATEGORY_SIZE] characters.
     */
    fun groupSubcategories(subCategories: List<String>): List<List<String>> = mutableListOf<MutableList<String>>().apply {
        // Running length of the last group's joined string, commas included; it is reset whenever
        // a new group is opened.
        var currentLength = 0
        // Sorting makes the grouping and the key each subcategory lands in independent of input
        // order; empty input yields an empty list.
        subCategories.sorted().forEach { subcategory ->
            val shouldAddNewGroup = subcategory.length + currentLength + (if (isNotEmpty()) 1 else 0) > MAX_SUB_CATEGORY_SIZE

            // Example with sorted lengths 60, 30, 20: 60 opens group 1 (length 60); 30 gives
            // 30+60+1=91, still within 100; 20 gives 20+91+1=112, which exceeds 100 and opens
            // group 2 with length 20.
            if (isEmpty() || shouldAddNewGroup) {
                add(mutableListOf())
                currentLength = 0
            }

            val group = last()
            // A comma is counted only when the group already holds an entry, matching
            // joinToString(",") output.
            currentLength += subcategory.length + (if (group.isNotEmpty()) 1 else 0)
            group.add(subcategory)
        }
    }

    /**
     * The same categories string goes both into the GROUPS extra and into the event value; each
     * subcategory group is added as its own extra.
     */
    private fun trackPreferenceSaved(
        consentedCategories: List<String>,
        consentedSubCategories: List<String>,
        screen: FirebaseAnalyticsScreenTracking<OneTrustScreenName, OneTrustScreenType, OneTrustScreenSubType>,
    ) {
        val categoriesEventValue = consentedCategories.joinToString(",")
        val extras = bundleOf()
            .withNonInteractionEventValue()
            .withUndefinedEventValue()
            .withAnalyticsExtra(
                OneTrustAnalyticsKey.GROUPS,
                categoriesEventValue,
            )
        // Positions start at 1, so the first group is stored under the plain key and later ones
        // get suffixed keys.
        groupSubcategories(consentedSubCategories).forEachIndexed { index, subCategoriesGroup ->
            val subCategorygroupEventValue = subCategoriesGroup.joinToString(",")
            extras.withOneTrustIABGroup(
                position = index + 1,
                consentedCategories = subCategorygroupEventValue,
            )
        }
        tracker.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = OneTrustEventName.SAVE_PREFERENCES,
                    action = OneTrustEvenAction.SAVE_PREFERENCES,
                    category = OneTrustEvenCategory.SAVE_PREFERENCES,
                ),
                extend = { withEventValue(categoriesEventValue) },
                screenTracking = screen,
                extras = extras,
            ),
        )
    }

    /**
     * Attributes the save to the preference screen, whose name is a fixed label.
     */
    fun trackPreferenceSavedFromPreferenceCenter(
        consentedCategories: List<String>,
        consentedSubCategories: List<String>,
    ) = trackPreferenceSaved(consentedCategories, consentedSubCategories, PreferenceScreen())

    /**
     * Attributes the save to the banner screen named after the banner title.
     */
    fun trackPreferenceSavedFromBanner(
        bannerTitle: String,
        consentedCategories: List<String>,
        consentedSubCategories: List<String>,
    ) = trackPreferenceSaved(consentedCategories, consentedSubCategories, BannerScreen(bannerTitle))

    /**
     * Sends the button text both as the event value and as the click-text extra, attributed to the
     * onboarding variant of the banner screen.
     */
    fun trackBannerButtonClick(title: String, clickText: String) {
        tracker.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = BaseEventName.Values.OPEN_CLICK,
                    action = BaseEventAction.Values.OPEN,
                    category = BaseEventCategory.Values.CLICKS,
                ),
                extend = { withEventValue(clickText) },
                screenTracking = BannerOnboardingScreen(title),
                extras = bundleOf().withClickText(clickText),
            ),
        )
    }

    // The first group uses the plain key, further groups get a "_<position>" suffix.
    private fun Bundle.withOneTrustIABGroup(
        position: Int,
        consentedCategories: String,
    ) = apply {
        // For example, index 2 from forEachIndexed gives position 3, and the value is stored under
        // "iab_groups_3".
        putString(
                if (position == 1) OneTrustAnalyticsKey.IAB_GROUPS.value
                else OneTrustAnalyticsKey.IAB_GROUPS.value + "_$position",
            consentedCategories,
        )
    }

    /**
     * Same screen name as BannerScreen, but reported as type ONBOARDING with subtype ONE_TRUST;
     * only banner button clicks use it.
     */
    class BannerOnboardingScreen(private val bannerTitle: String) : FirebaseAnalyticsScreenTracking<OneTrustScreenName, OneTrustScreenType, OneTrustScreenSubType> {
        override val screenName: OneTrustScreenName
            get() = OneTrustScreenName(type = OneTrustScreenNameType.Banner(bannerTitle))
        override val screenType: OneTrustScreenType
            get() = OneTrustScreenType.ONBOARDING
        override val screenSubType: OneTrustScreenSubType
            get() = OneTrustScreenSubType.ONE_TRUST
    }

    /**
     * Used for preference saves made from the banner: type ONE_TRUST, subtype BANNER.
     */
    class BannerScreen(private val bannerTitle: String) : FirebaseAnalyticsScreenTracking<OneTrustScreenName, OneTrustScreenType, OneTrustScreenSubType> {
        override val screenName: OneTrustScreenName
            get() = OneTrustScreenName(type = OneTrustScreenNameType.Banner(bannerTitle))
        override val screenType: OneTrustScreenType
            get() = OneTrustScreenType.ONE_TRUST
        override val screenSubType: OneTrustScreenSubType
            get() = OneTrustScreenSubType.BANNER
    }

    /**
     * Used for preference saves made from the preference center: type ONE_TRUST, subtype
     * PREFERENCES.
     */
    class PreferenceScreen() : FirebaseAnalyticsScreenTracking<OneTrustScreenName, OneTrustScreenType, OneTrustScreenSubType> {
        override val screenName: OneTrustScreenName
            get() = OneTrustScreenName(type = OneTrustScreenNameType.Preference)
        override val screenType: OneTrustScreenType
            get() = OneTrustScreenType.ONE_TRUST
        override val screenSubType: OneTrustScreenSubType
            get() = OneTrustScreenSubType.PREFERENCES
    }
}
