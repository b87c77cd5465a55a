/*
 * Stores one lambda that renders FollowersCount with a count of 1.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.runtime.Composable

object ComposableSingletonsFollowersCountKt {
    internal val singleFollowerCount: @Composable () -> Unit = { FollowersCount(count = 1) }
}
