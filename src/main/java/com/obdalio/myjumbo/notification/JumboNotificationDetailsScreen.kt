/*
 * Shows one notification as a vertically scrolling column of an optional image, title, description
 * and action button. Each element appears only when its JumboNotificationState field is neither
 * null nor empty, so an all-null state renders an empty column. State and the click callback come
 * from the caller, and the screen keeps only its scroll position.
 */
package com.obdalio.myjumbo.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obdalio.uicompose.buttons.ButtonType
import com.obdalio.uicompose.buttons.JumboButton
import com.obdalio.uicompose.images.JumboImage
import com.obdalio.uicompose.resources.toAnnotatedString
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun JumboNotificationDetailsScreen(
    notificationState: JumboNotificationState,
    onActionClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // Padding comes after verticalScroll, so the inset sits inside the scrolling area and moves
    // with the content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(KompasTheme.padding.m),
        verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.s),
        horizontalAlignment = Alignment.Start
    ) {
        if (!notificationState.imageUrl.isNullOrEmpty()) {
            // The image is given a null content description.
            JumboImage(notificationState.imageUrl, null, Modifier.fillMaxWidth())
        }
        if (!notificationState.title.isNullOrEmpty()) {
            Text(notificationState.title, style = KompasTheme.typography.h2SansBlack)
        }
        // The description goes through toAnnotatedString rather than being shown as plain text.
        if (!notificationState.fullDescription.isNullOrEmpty()) {
            Text(
                notificationState.fullDescription.toAnnotatedString(false),
                style = KompasTheme.typography.paragraphSans
            )
        }
        if (!notificationState.actionText.isNullOrEmpty()) {
            // The button appears whenever action text exists, even if onActionClick is null, and
            // then a tap does nothing.
            JumboButton(ButtonType.PRIMARY, onClick = { onActionClick?.invoke() }, text = notificationState.actionText)
        }
    }
}
