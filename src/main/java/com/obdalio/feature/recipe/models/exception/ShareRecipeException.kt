package com.obdalio.feature.recipe.models.exception

import com.obdalio.basketlegacy.domain.data.recipes.Recipe

/**
 * Represents an exception that should be thrown when a data error occurs which is preventing a recipe from being shared.
 *
 * This class can be used interchangeably with all other [IllegalStateException] use cases.
 *
 * @property message Gets the message related to the data error failure.
 * @param recipe The recipe related to the data error failure.
 */
class ShareRecipeException(recipe: Recipe?) : IllegalStateException(getErrorMessage(recipe)) {

    companion object {

        /**
         * Every failed check adds to the message, so a recipe with both fields empty gives
         * "recipe.webUrl is empty. recipe.name is empty.".
         */
        private fun getErrorMessage(recipe: Recipe?): String {
            if (recipe == null) {
                return "recipe is null"
            }

            val message = StringBuilder()

            if (recipe.webUrl.isEmpty()) {
                // The trailing space keeps this sentence apart from the name sentence.
                message.append("recipe.webUrl is empty. ")
            }

            if (recipe.name.isEmpty()) {
                message.append("recipe.name is empty.")
            }

            return message.toString()
        }
    }

}
