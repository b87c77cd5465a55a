/*
 * Screen name value that RecipeScreen reports for recipe tracking.
 */
package com.obdalio.contentpage

import com.obdalio.base.firebase.ScreenName

class RecipeScreenName : ScreenName {
    override val value = "recepten"
}
