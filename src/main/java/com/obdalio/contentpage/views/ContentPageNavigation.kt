/*
 * Declares the navigation actions a content page leaves to its host: login sheet, recipe detail
 * and deeplink launch.
 */
package com.obdalio.contentpage.views

import android.content.Context

interface ContentPageNavigation {
    fun openLoginBottomSheet(context: Context, showManageCookies: Boolean)
    fun navigateToRecipeDetail(context: Context, recipeId: String, fromDeeplink: Boolean)
    fun launchDeeplink(context: Context, url: String)
}
