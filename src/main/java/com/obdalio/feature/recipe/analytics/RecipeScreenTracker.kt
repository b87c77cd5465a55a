/*
 * Ties generic screen tracking to the recipe screen types and narrows the analytics tracker to T.
 */
package com.obdalio.feature.recipe.analytics

import com.obdalio.base.firebase.ScreenTracker

interface RecipeScreenTracker<T : RecipeAnalyticsScreenTracking> :
    ScreenTracker<RecipeScreenName, RecipeScreenType, RecipeScreenSubType> {
    override val analyticsTracker: T
}
