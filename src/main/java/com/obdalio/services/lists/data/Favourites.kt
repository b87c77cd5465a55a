package com.obdalio.services.lists.data

import com.squareup.moshi.JsonClass

/**
 * The favourites wrapper of FavouritesDTO; data must be present.
 */
@JsonClass(generateAdapter = true)
data class Favourites(
        val data: Data
)
