/*
 * Supplies the fixed screen subtype reported for the in-store list screen.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.base.firebase.ScreenSubType

class InStoreScreenSubType : ScreenSubType {
    override val value = "store list"
}
