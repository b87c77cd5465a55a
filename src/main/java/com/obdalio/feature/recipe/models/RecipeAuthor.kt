/*
 * Resolves a recipe's source name to an author with a display name and icon.
 */
package com.obdalio.feature.recipe.models

import com.obdalio.libraries.resources.R

sealed class RecipeAuthor(val name: String, val imageResource: Int) {
    object JumboAuthor : RecipeAuthor("Jumbo", R.drawable.ic_source_jumbo)
    object SmulwebAuthor : RecipeAuthor("Smulweb", R.drawable.ic_source_smulweb)
    object EmptyAuthor : RecipeAuthor("", R.drawable.ic_source_empty)

    companion object {
        fun getRecipeAuthor(authorName: String): RecipeAuthor {
            // Matches "Jumbo" case-insensitively, and any other name, including an empty one, maps
            // to SmulwebAuthor, so EmptyAuthor is never returned here.
            return if (authorName.lowercase() == JumboAuthor.name.lowercase()) {
                JumboAuthor
            } else {
                SmulwebAuthor
            }
        }
    }
}
