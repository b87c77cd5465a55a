/*
 * Turns content page screen views and taps on images, text links, buttons, hero banners, FAQ items
 * and recipes into screen and event calls on the given FirebaseAnalyticsTracker. Most events share
 * the internal link clicks category and put a component name into the event bundle. The
 * ContentPageLink and recipe events use their own categories and bundle fields instead.
 */
package com.obdalio.contentpage.views

import android.app.Activity
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.service.contentpage.api.dto.ContentPageImage
import com.obdalio.service.contentpage.api.dto.ContentPageLink
import com.obdalio.service.contentpage.api.dto.FAQItem
import com.obdalio.service.contentpage.api.dto.HeroBannerButton

class ContentPageTrackingHelper(
    val tracker: FirebaseAnalyticsTracker
) {

    companion object {
        const val COMPONENT_NAME = "component_name"
        const val WRAPPER = "recipe wrapper"
        const val EVENT_CATEGORY = "internal link clicks"
        const val SCREEN_TYPE = "aem"
    }

    /**
     * Reports the screen under the aem screen type, passing the page title and then a fixed
     * string.
     */
    fun trackAEMScreen(activity: Activity, pageTitle: String) {
        tracker.trackScreen(activity, SCREEN_TYPE, pageTitle, "my jumbo")
    }

    fun imageLinkPressed(image: ContentPageImage) {
        tracker.trackEvent(
            EVENT_CATEGORY,
            image.linkURL,
            "image click",
            "image_click"
        ) {
            putString(COMPONENT_NAME, "image")
        }
    }

    /**
     * The caller's componentType becomes the component name, so one method covers text links from
     * any component.
     */
    fun textLinkPressed(
        linkText: String,
        componentType: String
    ) {
        tracker.trackEvent(
            EVENT_CATEGORY,
            linkText,
            "link click",
            "link_click"
        ) {
            putString(COMPONENT_NAME, componentType)
        }
    }

    /**
     * Unlike the other link events, this one uses the "clicks" category and writes event_value,
     * screen_type and component keys instead of COMPONENT_NAME.
     */
    fun linkPressed(link: ContentPageLink) {
        tracker.trackEvent(
            "clicks",
            link.label,
            "link",
            "link"
        ) {
            putString("event_value", "undefined")
            putString("screen_type", SCREEN_TYPE)
            putString("component", "button")
        }
    }

    fun linkPressed(bannerButton: HeroBannerButton?) {
        // A null button sends no event at all.
        bannerButton?.let {
            tracker.trackEvent(
                EVENT_CATEGORY,
                it.label,
                "pagehero click",
                "pagehero_click"
            ) {
                // Writes the literal key, which has the same value as COMPONENT_NAME.
                putString("component_name", "herobanner")
            }
        }
    }

    fun faqPressed(faqItem: FAQItem) {
        tracker.trackEvent(
            EVENT_CATEGORY,
            faqItem.title,
            "faq click",
            "faq_click"
        ) {
            putString(COMPONENT_NAME, "faq")
        }
    }

    fun recipePressed(recipe: Recipe, position: Int) {
        tracker.trackEvent(
            BaseEventCategory.Values.RECIPES.value,
            recipe.id,
            BaseEventAction.Values.RECIPE_CLICK.value,
            BaseEventName.Values.RECIPE_CLICK.value
        ) {
            // The Recipe fills the bundle itself, given the list position and the "recipewrapper"
            // tag.
            recipe.addRecipePropertiesToBundle(this, position, "recipewrapper")
        }
    }
}
