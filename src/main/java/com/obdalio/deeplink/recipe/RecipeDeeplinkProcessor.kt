/*
 * Recognises two recipe deep links: a bare recipes path opens the recipes main screen, and a
 * recipes path with an id query opens that recipe's detail. Each check passes the link through
 * setDoubleClickCampaignPreferences and falls back to the original uri when that returns null, so
 * one execute call can invoke it up to three times.
 */
package com.obdalio.deeplink.recipe

import android.content.Context
import android.net.Uri
import com.obdalio.configuration.preferences.DoubleClickCampaignPreferencesDao
import com.obdalio.deeplink.DeeplinkProcessor
import com.obdalio.legacy.ui.LegacyUINavigation
import com.obdalio.libraries.resources.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

class RecipeDeeplinkProcessor : DeeplinkProcessor(), KoinComponent {
    /**
     * Koin resolves both dependencies lazily, on first use.
     */
    private val navigation: LegacyUINavigation by inject()
    private val doubleClickPreferencesDao: DoubleClickCampaignPreferencesDao by inject()

    private fun matchesRecipesMain(context: Context, uri: Uri): Boolean {
        val uriWithCampaignInfo = doubleClickPreferencesDao.setDoubleClickCampaignPreferences(uri) ?: uri
        // Needs exactly one segment and no query parameters at all, so a link that carries the id
        // is left for matchesRecipes.
        return uriWithCampaignInfo.pathSegments.size == 1 &&
            uriWithCampaignInfo.lastPathSegment?.lowercase(Locale.getDefault()) == context.getString(R.string.deeplink_prefix_recipes) &&
            uriWithCampaignInfo.queryParameterNames.isEmpty()
    }

    private fun matchesRecipes(context: Context, uri: Uri): Boolean {
        val uriWithCampaignInfo = doubleClickPreferencesDao.setDoubleClickCampaignPreferences(uri) ?: uri
        // Any depth works as long as the last segment is the recipes prefix; for example,
        // "/a/<prefix>?<id key>=42" yields id "42" in execute.
        return uriWithCampaignInfo.pathSegments.size > 0 &&
            uriWithCampaignInfo.lastPathSegment?.lowercase(Locale.getDefault()) == context.getString(R.string.deeplink_prefix_recipes) &&
            uriWithCampaignInfo.getQueryParameter(context.getString(R.string.deeplink_query_id)) != null
    }

    override fun execute(context: Context, uri: Uri): Boolean {
        val uriWithCampaignInfo = doubleClickPreferencesDao.setDoubleClickCampaignPreferences(uri) ?: uri

        when {
            matchesRecipesMain(context, uri) -> {
                navigation.navigateToRecipesMain(context)
            }
            matchesRecipes(context, uri) -> {
                val id = uriWithCampaignInfo.getQueryParameter(context.getString(R.string.deeplink_query_id)) ?: return false
                navigation.navigateToRecipeDetail(context, id, true)
            }
            else -> return executeNext(context, uri)
        }
        return true
    }
}
