/*
 * Supplies the fixed screen name reported for the in-store list screen.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.base.firebase.ScreenName

class InStoreScreenName : ScreenName {
    override val value = "Jouw winkellijstje"
}
