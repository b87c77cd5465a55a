/*
 * Binds Firebase screen tracking to the recipes screen name, type and sub-type.
 */
package com.obdalio.feature.recipe.analytics

import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking

abstract class RecipesModuleScreenTracking :
    FirebaseAnalyticsScreenTracking<RecipesScreenName, RecipesScreenType, RecipesScreenSubType>
