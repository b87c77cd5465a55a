/*
 * Maps every view type to the same social list item layout, so the argument never changes the
 * result.
 */
package com.obdalio.sociallist

internal object SocialListItemLayout : Function1<Int, Int> {
    override fun invoke(viewType: Int): Int = R.layout.listitem_sociallist
}
