/*
 * Constant screen name reported with every change-quantity event.
 */
package com.obdalio.sociallist.tracking

import com.obdalio.base.firebase.ScreenName

class ChangeQuantityScreenName : ScreenName {
    override val value: String
        get() = "bewerk aantallen"
}
