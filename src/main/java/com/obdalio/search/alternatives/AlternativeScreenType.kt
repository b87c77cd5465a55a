/*
 * Supplies a fixed screen-type string; the getter returns one constant.
 */
package com.obdalio.search.alternatives

import com.obdalio.base.firebase.ScreenType

object AlternativeScreenType : ScreenType {
    override val value: String
        get() = "my jumbo"
}
