/*
 * Defines the screen's snackbar visuals: a heart icon tinted with the theme's success colour, and
 * a renderer that passes each SnackbarData to JumboSnackbar along with that icon. Any API that
 * takes a composable of type (SnackbarData) -> Unit can use the renderer.
 */
package com.obdalio.myjumbo.new_screen.composables

import androidx.compose.foundation.Image
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.snackbar.JumboSnackbar
import com.obdalio.uicompose.theme.KompasTheme

object MyJumboScreenSnackbarContent {
    internal val heartIcon: @Composable () -> Unit = @Composable {
            // The null content description marks the icon as decorative, so accessibility services
            // do not announce it.
            Image(
                painterResource(R.drawable.ic_heart), null,
                colorFilter = ColorFilter.tint(
                    (KompasTheme.colors.colorSuccess)
                )
            )
        }
    /**
     * Every snackbar rendered through this lambda shows the heart icon from heartIcon.
     */
    internal val heartIconSnackbar: @Composable (SnackbarData) -> Unit = @Composable { data: SnackbarData ->
            JumboSnackbar(data, icon = heartIcon)
        }

}
