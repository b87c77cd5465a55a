package com.obdalio.services.lists.data

import com.squareup.moshi.Json

// List types with their JSON names.
enum class ListType {
  @Json(name = "sociallist") SOCIAL_LIST,
  @Json(name = "jumbolist") JUMBO_LIST,
  @Json(name = "smartlist") SMART_LIST,
  @Json(name = "favoritelist") FAVORITES,
  PLACEHOLDER
}
