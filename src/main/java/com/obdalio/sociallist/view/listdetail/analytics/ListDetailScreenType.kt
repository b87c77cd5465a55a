/*
 * Lists the list detail screen types; the single entry reports a fixed label as its value.
 */
package com.obdalio.sociallist.view.listdetail.analytics

import com.obdalio.base.firebase.ScreenType

enum class ListDetailScreenType(

    override val value: String

) : ScreenType {

    LIST_DETAIL(
        value = "my jumbo",
    )

}
