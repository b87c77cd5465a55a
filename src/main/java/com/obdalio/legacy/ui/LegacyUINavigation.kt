/*
 * Declares the navigation entry points for the legacy screens. Every call takes a Context except
 * the two external privacy and terms calls, and each implementation decides how its screen is
 * opened.
 */
package com.obdalio.legacy.ui

import android.content.Context
import com.obdalio.service.contentpage.api.dto.ContentPageObject

interface LegacyUINavigation {
    fun navigateHome(context: Context)
    fun launchDeeplink(context: Context, url: String)
    fun launchWidgetDeeplink(context: Context, url: String)
    fun navigateToRecipeDetail(context: Context, recipeId: String, fromDeeplink: Boolean)
    fun navigateToShowBarcode(context: Context, barcodeNumber: String)
    fun navigateToNixDisclaimer(context: Context)
    fun navigateToPriceDisclaimer(context: Context)
    fun navigateToRecipesMain(context: Context)
    fun navigateToPromotion(context: Context, promotionId: String)
    /**
     * Header and footer default to empty lists, so callers may pass only the page key and title.
     */
    fun navigateToContentPage(context: Context, pageKey: String, pageTitle: String, header: List<ContentPageObject> = emptyList(), footer: List<ContentPageObject> = emptyList())
    fun navigateToProductDetail(context: Context, productId: String, productType: String, position: Int, atbLocation: String)
    fun navigateToPrivacyPolicyExt()
    fun navigateToTermsAndConditionsExt()
}
