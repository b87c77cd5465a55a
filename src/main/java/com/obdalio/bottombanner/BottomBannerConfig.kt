/*
 * Describes bottom banner states by visibility, title and background color resource, which default
 * to an empty title and a white background.
 */
package com.obdalio.bottombanner

import androidx.annotation.ColorRes
import com.obdalio.base.core.Text
import com.obdalio.libraries.resources.R

sealed class BottomBannerConfig(
    val visible: Boolean,
    val title: Text = Text.EMPTY,
    @ColorRes val backgroundColor: Int = R.color.white
) {
    data class AmendOrderBanner(val bannerTitle: Text) : BottomBannerConfig(
        visible = true,
        title = bannerTitle,
        backgroundColor = R.color.amend_order_background_color
    )

    /**
     * Hidden, so the default empty title and white background apply.
     */
    object BasketBanner : BottomBannerConfig(visible = false)
}
