/*
 * Wraps Coil's AsyncImage with optional clipping and a preview switch. The modifier is clipped to
 * shape when one is given. In inspection mode with a previewPlaceholder, a plain Image draws that
 * painter and returns. Otherwise every argument passes unchanged to Coil.
 */
package com.obdalio.uicompose.images

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.foundation.Image
import coil.compose.AsyncImagePainter

/**
 * Loads [model] (usually an image URL) with Coil. [shape] clips the image; in previews, where
 * nothing is loaded, [previewPlaceholder] is drawn instead when given.
 */
@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
    shape: Shape? = null,
    previewPlaceholder: Painter? = null,
) {
    // The clip is appended after the caller's modifier, so it acts inside any padding or size that
    // modifier sets.
    val clipped = if (shape != null) modifier.clip(shape) else modifier
    // Both tests are needed: a preview without previewPlaceholder still goes through Coil.
    if (LocalInspectionMode.current && previewPlaceholder != null) {
        Image(
            painter = previewPlaceholder,
            contentDescription = contentDescription,
            modifier = clipped,
            alignment = alignment,
            contentScale = contentScale,
            colorFilter = colorFilter,
        )
        return
    }
    // fallback defaults to error, so a null model shows the error painter unless a fallback is
    // given.
    coil.compose.AsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = clipped,
        placeholder = placeholder,
        error = error,
        fallback = fallback,
        onLoading = onLoading,
        onSuccess = onSuccess,
        onError = onError,
        alignment = alignment,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}
