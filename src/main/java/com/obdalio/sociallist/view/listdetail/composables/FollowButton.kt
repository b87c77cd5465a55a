/*
 * Shows a full-width tiny primary button whose label, icon and click action all follow the
 * `isFollowing` flag. The caller owns the follow state: the button only picks which callback to
 * call. Two previews render the not-following and following states.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.buttons.TinyPrimaryButton
import com.obdalio.uicompose.theme.KompasTheme

/**
 * The button keeps no state of its own, so the caller must pass a new `isFollowing` after a
 * callback runs, or the label and icon stay as they were.
 */
@Composable
fun FollowButton(
    isFollowing: Boolean,
    onFollowListClicked: () -> Unit,
    onUnfollowListClicked: () -> Unit
) {
    // Each tap calls exactly one callback, chosen by the `isFollowing` value from the last
    // composition: true calls `onUnfollowListClicked`, false calls `onFollowListClicked`.
    TinyPrimaryButton(
        onClick = {
            if (isFollowing) {
                onUnfollowListClicked()
            } else {
                onFollowListClicked()
            }
        },
        modifier = Modifier.fillMaxWidth(),
        contentColor = KompasTheme.colors.colorWhite,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The check icon appears only in the following state, tinted with the success color.
            // Its `contentDescription` is null, so accessibility services skip it and the text
            // carries the meaning.
            if (isFollowing) {
                Icon(
                    painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.social_list_follow_button_icon_size)),
                    tint = KompasTheme.colors.colorSuccess,
                )
            }
            // The label names the action a tap will perform: the unfollow string while following,
            // the follow string otherwise.
            val text = stringResource(
                if (isFollowing) {
                    L10nR.string.socialList_button_unfollow
                } else {
                    L10nR.string.socialList_button_follow
                }
            )
            // The start padding separates the text from the icon, and it is applied even when no
            // icon is shown.
            Text(
                text = text,
                modifier = Modifier.padding(start = KompasTheme.padding.xs),
                style = KompasTheme.typography.h6Sans.copy(fontWeight = FontWeight.W700)
            )
        }
    }
}

/**
 * Both previews use no-op callbacks and are wrapped in `KompasTheme`, so the theme colors, padding
 * and typography read by the button resolve.
 */
@Preview
@Composable
private fun FollowButtonFollowPreview() = KompasTheme {
    FollowButton(
        isFollowing = false,
        onFollowListClicked = {},
        onUnfollowListClicked = {}
    )
}

@Preview
@Composable
private fun FollowButtonUnfollowPreview() = KompasTheme {
    FollowButton(
        isFollowing = true,
        onFollowListClicked = {},
        onUnfollowListClicked = {}
    )
}
