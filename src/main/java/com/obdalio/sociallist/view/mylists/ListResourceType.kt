/*
 * Declares a fixed set of four list kinds that carry no data.
 */
package com.obdalio.sociallist.view.mylists

enum class ListResourceType{
    MyList,SmartList,FollowingList,PopularList
}
