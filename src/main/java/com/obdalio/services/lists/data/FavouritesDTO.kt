/*
 * Wraps a Favourites value under a single required favourites key.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FavouritesDTO(val favourites: Favourites)
