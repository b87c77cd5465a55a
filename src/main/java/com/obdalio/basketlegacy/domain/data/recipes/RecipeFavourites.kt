/*
 * Holds a synced set of favourite recipes and turns it into the lighter request form, in which
 * each full Recipe is reduced to a SimpleRecipe holding only its id and name while the list's uuid
 * and version carry over unchanged.
 */
package com.obdalio.basketlegacy.domain.data.recipes

import com.obdalio.basketlegacy.synchronisation.data.BaseFavouriteSync
import com.obdalio.basketlegacy.synchronisation.data.BaseFavouriteSyncItem
import com.obdalio.basketlegacy.synchronisation.data.BaseFavouriteSyncList
import com.obdalio.basketlegacy.synchronisation.data.BaseFavouriteSyncResult

data class RecipeFavourites(
	override val favourites: BaseFavouriteSync<Recipe> = BaseFavouriteSync()
) : BaseFavouriteSyncResult<Recipe> {

	/**
	 * Inside apply, plain this is the new request, so the source list must be reached through
	 * this@RecipeFavourites.
	 */
	fun toRequest() = RecipeFavouritesRequest().apply {
		this.favourites.favouriteData = BaseFavouriteSyncList(
			this@RecipeFavourites.favourites.favouriteData.uuid,
			this@RecipeFavourites.favourites.favouriteData.data
				.map { item ->
					// the sync state goes along, so the server can tell removed favourites from new ones
					BaseFavouriteSyncItem(SimpleRecipe(item.data.id, item.data.name), item.type).apply {
						uuid = item.uuid
						version = item.version
						isDeleted = item.isDeleted
					}
				}
				.toMutableList(),
			this@RecipeFavourites.favourites.favouriteData.version
		)
	}
}
