package com.obdalio.legacy.ui.deeplink.recipe

import android.content.Context
import android.net.Uri

import com.obdalio.configuration.classwiring.ConfigurationClassWiring
import com.obdalio.legacy.ui.LegacyUINavigation
import com.obdalio.legacy.ui.R
import com.obdalio.legacy.ui.deeplink.DeeplinkProcessor

import java.util.Locale

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Parses two Uri formats and navigates to the recipe detail screen when valid.
 *
 * Payload of deeplinks to the app:
 * - {deeplink_prefix_recipes}?{deeplink_query_id}={recipeId}
 *
 * Payload of web URLs:
 * - /{deeplink_prefix_recepten}/{name}{recipeId}, where the recipe id is the six trailing digits
 *   of the last path segment.
 *
 * Both formats are matched after the DoubleClick campaign preferences have been applied to the Uri.
 */
class RecipeDetailDeeplinkProcessor : DeeplinkProcessor(), KoinComponent {

    private val navigation: LegacyUINavigation by inject()

    private fun matchesRecipes(context: Context, uri: Uri): Boolean {
        val updatedUri = ConfigurationClassWiring.getDoubleClickCampaignPreferencesDao()
            .setDoubleClickCampaignPreferences(uri)
        // Only the last segment is compared, so any path ending in the recipes prefix matches,
        // such as "/x/recipes?id=7".
        return updatedUri.pathSegments.size > 0 &&
                updatedUri.lastPathSegment?.toLowerCase(Locale.getDefault()) == context.getString(R.string.deeplink_prefix_recipes) &&
                updatedUri.getQueryParameter(context.getString(R.string.deeplink_query_id)) != null
    }

    private fun matchesRecepten(context: Context, uri: Uri): Boolean {
        val updatedUri = ConfigurationClassWiring.getDoubleClickCampaignPreferencesDao()
            .setDoubleClickCampaignPreferences(uri)
        // This needs exactly six trailing digits: "pasta-123456" matches, but "pasta1234567" does
        // not. Two segments make the !! on lastPathSegment hold.
        return updatedUri.pathSegments.size == 2 &&
                updatedUri.pathSegments[0].toLowerCase(Locale.getDefault()) == context.getString(R.string.deeplink_prefix_recepten) &&
                updatedUri.lastPathSegment?.toLowerCase(Locale.getDefault())!!.takeLastWhile { it.isDigit() }.length == 6
    }

    override fun execute(context: Context, uri: Uri): Boolean {
        // Campaign preferences are applied here and again inside each matcher, so one call can
        // apply them up to three times for the same Uri.
        val updatedUri = ConfigurationClassWiring.getDoubleClickCampaignPreferencesDao()
            .setDoubleClickCampaignPreferences(uri)
        when {
            matchesRecipes(context, uri) -> {
                // A missing id returns false without passing the Uri on to the next processor.
                return updatedUri.getQueryParameter(context.getString(R.string.deeplink_query_id))?.let {
                    navigation.navigateToRecipe(context, it)
                    true
                } ?: false
            }
            matchesRecepten(context, uri) -> {
                // The recipe id is the run of digits at the end of the last path segment
                val recipeId = updatedUri.lastPathSegment?.toLowerCase(Locale.getDefault())!!.takeLastWhile { it.isDigit() }
                navigation.navigateToRecipe(context, recipeId)
                return true
            }
            else -> return executeNext(context, uri)
        }
    }

}
