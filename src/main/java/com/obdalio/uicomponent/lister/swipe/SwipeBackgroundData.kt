/*
 * Resource ids for the label, icon and colors drawn behind a swiped row; the background defaults
 * to an orange color resource, icon and text to white.
 */
package com.obdalio.uicomponent.lister.swipe

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.obdalio.libraries.resources.R

data class SwipeBackgroundData(
    @StringRes val stringResource: Int,
    @DrawableRes val iconResource: Int,
    @ColorRes val activeColor: Int = R.color.orange,
    @ColorRes val activeIconColor: Int = R.color.white,
    @ColorRes val activeTextColor: Int = R.color.white
)
