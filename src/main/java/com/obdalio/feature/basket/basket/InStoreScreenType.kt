/*
 * Supplies the fixed screen type reported for the in-store list screen.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.base.firebase.ScreenType

class InStoreScreenType : ScreenType {
    override val value = "checkout"
}
