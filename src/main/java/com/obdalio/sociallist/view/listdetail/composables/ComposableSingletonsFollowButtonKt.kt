/*
 * Keeps two stored lambdas that render FollowButton, one with isFollowing false and one with true,
 * each passing two empty lambdas by position.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.runtime.Composable

object ComposableSingletonsFollowButtonKt {
    /**
     * Both callbacks follow the named isFollowing by position, so their order must match
     * FollowButton's parameter list.
     */
    internal val notFollowingButton: @Composable () -> Unit = {
        FollowButton(
            isFollowing = false,
            { },
            { },
        )
    }

    /**
     * Following state, the counterpart of notFollowingButton, again with empty callbacks.
     */
    internal val followingButton: @Composable () -> Unit = {
        FollowButton(
            isFollowing = true,
            { },
            { },
        )
    }
}
