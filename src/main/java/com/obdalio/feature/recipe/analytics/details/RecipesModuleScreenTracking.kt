/*
 * Fixes the Firebase screen tracking base to this module's screen name, type and subtype types.
 */
package com.obdalio.feature.recipe.analytics.details

import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking

abstract class RecipesModuleScreenTracking :
    FirebaseAnalyticsScreenTracking<RecipesScreenName, RecipesScreenType, RecipesScreenSubType>
