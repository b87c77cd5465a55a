/*
 * Defines a location label string shared within the recipe analytics package.
 */
package com.obdalio.feature.recipe.analytics

const val RECIPE_LOCATION = "recipe detail"
