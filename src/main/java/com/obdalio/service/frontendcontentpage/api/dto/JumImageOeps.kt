/*
 * Represents a page element that always draws the same bundled bubble drawable, padded via
 * modifier.getPadding() and with no content description. Its children and attributes, and the
 * analytics and navigation arguments passed to mapToComposable, play no part in what it renders.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import androidx.annotation.Keep
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.ScreenName
import com.obdalio.base.firebase.ScreenSubType
import com.obdalio.base.firebase.ScreenType
import com.obdalio.service.contentpage.R

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
class JumImageOeps(
  override val children: List<FrontendContentPageObject>? = null,
  override val attributes: FrontendContentPageObject.JumPaddingAttributes? = null,
) : FrontendContentPageObject {

  /**
   * Transient, so serialization skips it; it stays null until something assigns it.
   */
  @Transient
  override var analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>? = null

  @Composable
  override fun mapToComposable(
    modifier: Modifier,
    analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>,
    navigationHandle: (NavigationCommand) -> Unit
  ) {

    val image = painterResource(id = R.drawable.oeps_bubble)
    Image(painter = image, contentDescription = null,
      modifier = modifier.getPadding())
  }

  companion object {
    const val TYPE = "jum-image-oeps"
    const val TYPE_ALT = "fep-image-oeps"
  }
}
