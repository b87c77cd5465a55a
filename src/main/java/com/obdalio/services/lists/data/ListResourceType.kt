/*
 * Lists four kinds of list resource; none of them have JSON name mappings.
 */
package com.obdalio.services.lists.data

enum class ListResourceType {
  MyList,
  SmartList,
  FollowingList,
  PopularList
}
