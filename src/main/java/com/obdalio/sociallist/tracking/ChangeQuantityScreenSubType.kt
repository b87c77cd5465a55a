/*
 * Constant screen subtype, the same string as the event's location type.
 */
package com.obdalio.sociallist.tracking

import com.obdalio.base.firebase.ScreenSubType

class ChangeQuantityScreenSubType : ScreenSubType {
    override val value: String
        get() = "lists"
}
