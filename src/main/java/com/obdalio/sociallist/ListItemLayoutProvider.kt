/*
 * Maps every adapter position to the same social list row layout.
 */
package com.obdalio.sociallist

internal object ListItemLayoutProvider : (Int) -> Int {
    override fun invoke(position: Int) = R.layout.listitem_sociallist
}
