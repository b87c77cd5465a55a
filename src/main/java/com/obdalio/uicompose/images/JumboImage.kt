package com.obdalio.uicompose.images

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/**
 * Use [JumboImage] to create a composed view which loads an image, if necessary, within the constraints of the available space and Modifier
 * Internally an [AsyncImage] is used for this.
 * @param url The url of the image
 * @param alt The alt text
 * @param modifier The Modifier
 * @param contentScale The contentScale used to determine the bounds of the image to be drawn. [ContentScale.Fit] is used as default
 * @param onClickAction The action which needs to be invoked onClick of the image. Optional
 */
@Composable
fun JumboImage(
  url: String,
  alt: String?,
  modifier: Modifier = Modifier,
  contentScale: ContentScale = ContentScale.Fit,
  onClickAction: (() -> Unit)? = null
) {
  // The clickable modifier is added only when an action is given, so images without one get no
  // click handling, ripple or click semantics.
  val clickableModifier = if (onClickAction != null) {
    modifier.clickable { onClickAction() }
  } else {
    modifier
  }
  AsyncImage(
    model = url,
    contentScale = contentScale,
    contentDescription = alt,
    modifier = clickableModifier
  )
}
