/*
 * Screen type value returned by RecipeScreen's screenType getter.
 */
package com.obdalio.contentpage

import com.obdalio.base.firebase.ScreenType

class RecipeScreenType : ScreenType {
    override val value = "recipes"
}
