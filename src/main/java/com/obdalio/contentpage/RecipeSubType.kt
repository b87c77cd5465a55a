/*
 * Screen subtype value, identical to the value of RecipeScreenType.
 */
package com.obdalio.contentpage

import com.obdalio.base.firebase.ScreenSubType

class RecipeSubType : ScreenSubType {

    override val value = "recipes"
}
