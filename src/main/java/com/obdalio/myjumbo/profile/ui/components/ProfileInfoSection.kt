/*
 * Builds a padded, full-width profile card. A header row holds the title and, optionally, an edit
 * icon that forwards clicks to onEditClicked. Below it, each non-null entry passed in becomes one
 * ProfileInfoItem, in argument order.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obdalio.libraries.resources.R
import com.obdalio.myjumbo.profile.ui.models.ProfileUserInfoItem
import com.obdalio.uicompose.icons.CircularIcon
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Because onEditClicked follows the vararg, callers must pass it by name or as a trailing lambda,
 * and must name isEditIconVisible to skip it while giving items.
 */
@Composable
fun ProfileInfoSection(
    title: String,
    modifier: Modifier = Modifier,
    isEditIconVisible: Boolean = true,
    vararg profileInfoItems: ProfileUserInfoItem?,
    onEditClicked: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(all = KompasTheme.padding.m)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.xs),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the title all the width the icon leaves, so a long title wraps
            // instead of pushing the icon out of the row.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = KompasTheme.typography.h5SansBold
            )
            // When the icon is hidden, onEditClicked is still required but is never invoked.
            if (isEditIconVisible) {
                CircularIcon(
                    resourceId = R.drawable.ic_edit_bold,
                    onClicked = onEditClicked,
                    modifier = Modifier.align(Alignment.Top)
                )
            }
        }
        // Null entries are skipped, so passing none or only nulls renders just the header row.
        profileInfoItems.filterNotNull().forEach {
            ProfileInfoItem(it.title, it.content, it.shouldContentBeBold)
        }
    }
}
