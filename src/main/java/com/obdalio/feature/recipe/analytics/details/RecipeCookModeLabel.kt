/*
 * Event label values for the cook mode switch, picked by trackCookModeToggle from its boolean.
 */
package com.obdalio.feature.recipe.analytics.details

import com.obdalio.base.firebase.BaseEventCategory

enum class RecipeCookModeLabel(override val value: String) : BaseEventCategory {
    ON("kookstand on"),
    OFF("kookstand off")
}
