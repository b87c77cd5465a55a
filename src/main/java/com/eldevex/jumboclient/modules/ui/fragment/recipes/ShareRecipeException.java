/*
 * Exception whose message explains why a recipe cannot be shared.
 */
package com.eldevex.jumboclient.modules.ui.fragment.recipes;

import com.obdalio.basketlegacy.domain.data.recipes.Recipe;

class ShareRecipeException extends IllegalStateException {

    ShareRecipeException(Recipe recipe) {
        super(getErrorMessage(recipe));
    }

    /**
     * A null recipe gives "recipe is null"; otherwise each empty field adds its own phrase, so
     * both empty gives both phrases and neither empty gives an empty message.
     */
    private static String getErrorMessage(Recipe recipe) {
        String errorMessage = "";

        if (recipe == null) {
            errorMessage += "recipe is null";
        } else {
            if (recipe.getWebUrl().isEmpty()) {
                errorMessage += "recipe.webUrl is empty. ";
            }
            if (recipe.getName().isEmpty()) {
                errorMessage += "recipe.name is empty.";
            }
        }

        return errorMessage;
    }

}
