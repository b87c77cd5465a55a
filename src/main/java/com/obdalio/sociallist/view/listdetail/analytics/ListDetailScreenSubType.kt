/*
 * Wraps a caller-supplied string so it can be reported as a ScreenSubType value.
 */
package com.obdalio.sociallist.view.listdetail.analytics

import com.obdalio.base.firebase.ScreenSubType

class ListDetailScreenSubType(

    private val subType: String

) : ScreenSubType {

    override val value get() = subType

}
