/*
 * Renders ContactItem with a sample name, branch and phone number, the FEMALE gender from
 * UserProfile, and an edit callback that does nothing.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable
import com.obdalio.services.account.user.UserProfile

internal object ContactItemPreviewContent {
    internal val contactItem: @Composable () -> Unit = {
        ContactItem(
            name = "User Name",
            gender = UserProfile.Gender.FEMALE,
            branchName = "Branch Name",
            phoneNumber = "+31 612345678",
            onEditClicked = {},
        )
    }
}
