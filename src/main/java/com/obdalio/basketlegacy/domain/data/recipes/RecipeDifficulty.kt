/*
 * Recipe difficulty levels, read from and written to JSON as lowercase strings.
 */
package com.obdalio.basketlegacy.domain.data.recipes

import com.squareup.moshi.Json

enum class RecipeDifficulty {
    @Json(name = "easy")
    EASY,
    @Json(name = "medium")
    MEDIUM,
    @Json(name = "hard")
    HARD
}
