/*
 * Supplies the recipe screen's name, type and subtype for analytics. Each getter returns a new
 * instance on every access.
 */
package com.obdalio.contentpage

import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking

class RecipeScreen :
    FirebaseAnalyticsScreenTracking<RecipeScreenName, RecipeScreenType, RecipeSubType> {

    override val screenName: RecipeScreenName
        get() = RecipeScreenName()

    override val screenType: RecipeScreenType
        get() = RecipeScreenType()

    override val screenSubType: RecipeSubType
        get() = RecipeSubType()
}
