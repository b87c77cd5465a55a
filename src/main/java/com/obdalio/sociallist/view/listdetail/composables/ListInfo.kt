/*
 * Builds the header of a list detail screen from a Result state. It shows an optional cropped 16:9
 * image, then a padded column holding the title, a row with the follower count, the owner
 * subtitle, the author and a follow button, then the description and a wrapping row of labels.
 * Each optional part appears only when its data is present or its flag holds. Follow, unfollow and
 * label clicks all come from the actions object, so the composable keeps no state of its own.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import com.google.accompanist.flowlayout.FlowRow
import com.obdalio.base.extensions.orFalse
import com.obdalio.libraries.l10n.R
import com.obdalio.sociallist.view.listdetail.ListDetailScreenActions
import com.obdalio.sociallist.view.listdetail.ListDetailScreenState
import com.obdalio.sociallist.view.listdetail.resultLabelClickHandler
import com.obdalio.uicompose.components.ListAuthorRow
import com.obdalio.uicompose.images.AsyncImage
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ListInfo(
    state: ListDetailScreenState.Result,
    actions: ListDetailScreenActions
) {
    // The image sits outside the padded column, so it spans the full width, and the gray
    // background fills the 16:9 box behind it.
    state.socialList.image?.let { image ->
        AsyncImage(
            model = image,
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(16f / 9f)
                .background(KompasTheme.colors.colorGrayLighten80),
            contentScale = ContentScale.Crop
        )
    }
    Column(
        modifier = Modifier.padding(
            horizontal = KompasTheme.padding.m,
            vertical = KompasTheme.padding.sm
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ListTitle(state.socialList.title)
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // isPublic is nullable, and orFalse treats null as private, so the count shows
                // only for lists marked public.
                if (state.socialList.isPublic.orFalse()) {
                    FollowersCount(
                        state.socialList.followerCount,
                        Modifier.padding(top = KompasTheme.padding.s)
                    )
                }
                // The subtitle needs both a public list and the viewer's own list, so a public
                // list owned by someone else shows only the count.
                if (state.socialList.isPublic.orFalse() && state.isOwnList) {
                    Text(
                        text = stringResource(R.string.socialList_public_list_subtitle),
                        modifier = Modifier.padding(top = KompasTheme.padding.s),
                        color = KompasTheme.colors.colorGray,
                        style = KompasTheme.typography.h6Sans
                    )
                }
                // A missing author image is passed as an empty string, and a null verified flag as
                // false.
                state.socialList.author?.let { author ->
                    ListAuthorRow(
                        modifier = Modifier.padding(top = KompasTheme.padding.s),
                        authorImageUrl = author.image ?: "",
                        authorName = author.name,
                        isVerified = author.verified.orFalse()
                    )
                }
            }
            // The weighted spacer takes the row's leftover width, pushing the follow button to the
            // right edge.
            Spacer(Modifier.weight(1f))
            if (state.showFollowButton) {
                FollowButton(
                    state.isFollowingList,
                    actions.followList,
                    actions.unfollowList
                )
            }
        }
        state.socialList.description?.let { text ->
            ListDescription(text, Modifier.padding(top = KompasTheme.padding.s))
        }
        // Each label opens the search for the lists that carry it.
        if (state.socialList.labels.isNotEmpty()) {
            // FlowRow wraps the labels onto new lines when they overflow. An empty label list
            // skips the block, so no extra top padding is added.
            FlowRow(Modifier.padding(top = KompasTheme.padding.s)) {
                state.socialList.labels.forEach { Label(it, resultLabelClickHandler(actions)) }
            }
        }
    }
}
