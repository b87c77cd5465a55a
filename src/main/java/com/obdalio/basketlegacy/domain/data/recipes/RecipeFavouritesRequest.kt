/*
 * Carries favourites as SimpleRecipe items; RecipeFavourites.toRequest fills it.
 */
package com.obdalio.basketlegacy.domain.data.recipes

import com.obdalio.basketlegacy.synchronisation.data.BaseFavouriteSync

data class RecipeFavouritesRequest(
	val favourites: BaseFavouriteSync<SimpleRecipe> = BaseFavouriteSync()
)
