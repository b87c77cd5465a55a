/*
 * Carries one required isFollowing boolean, with no default value.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IsFollowingList(
  val isFollowing: Boolean
)
