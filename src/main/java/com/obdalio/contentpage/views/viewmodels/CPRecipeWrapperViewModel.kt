/*
 * Holds a recipe wrapper and its tracker, picking a carousel or plain layout from the wrapper's
 * displayType.
 */
package com.obdalio.contentpage.views.viewmodels

import com.obdalio.contentpage.views.ContentPageTrackingHelper
import com.obdalio.contentpage.views.ContentPageViewType
import com.obdalio.service.contentpage.api.dto.ContentPageRecipeWrapper

class CPRecipeWrapperViewModel(
    val recipeWrapper: ContentPageRecipeWrapper,
    val tracker: ContentPageTrackingHelper,
) : CPBaseViewModel() {
    /**
     * Fixed once at construction by an exact, case-sensitive match: "carousel" gives
     * RECIPE_CAROUSEL, while "Carousel", any other value or null gives RECIPE_WRAPPER.
     */
    override val viewType =
        if (recipeWrapper.displayType == "carousel") {
            ContentPageViewType.RECIPE_CAROUSEL
        } else {
            ContentPageViewType.RECIPE_WRAPPER
        }
}
