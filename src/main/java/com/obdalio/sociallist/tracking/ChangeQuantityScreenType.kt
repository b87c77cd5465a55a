/*
 * Constant screen type string reported with each change-quantity event.
 */
package com.obdalio.sociallist.tracking

import com.obdalio.base.firebase.ScreenType

class ChangeQuantityScreenType : ScreenType {
    override val value: String
        get() = "my jumbo"
}
