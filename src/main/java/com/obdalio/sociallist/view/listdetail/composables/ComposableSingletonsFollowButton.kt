package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.runtime.Composable

object ComposableSingletonsFollowButtonKt {
    /**
     * Not-following state; both callbacks are empty.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda_1: @Composable () -> Unit = {
        FollowButton(
            isFollowing = false,
            { },
            { },
        )
    }

    /**
     * Following state, the counterpart of lambda_1, again with empty callbacks.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda_2: @Composable () -> Unit = {
        FollowButton(
            isFollowing = true,
            { },
            { },
        )
    }
}
