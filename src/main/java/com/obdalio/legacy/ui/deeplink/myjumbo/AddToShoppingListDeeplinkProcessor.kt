package com.obdalio.legacy.ui.deeplink.myjumbo

import android.content.Context
import android.net.Uri

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eldevex.jumboclient.modules.ui.activity.products.SelectProductsActivity
import com.obdalio.basketlegacy.domain.data.products.DeeplinkProduct
import com.obdalio.configuration.classwiring.ConfigurationClassWiring
import com.obdalio.legacy.ui.R
import com.obdalio.legacy.ui.deeplink.DeeplinkProcessor
import com.obdalio.network.client.getMoshi
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types

import java.io.IOException
import java.util.Locale

import org.koin.core.KoinComponent

/** Number of path segments in a smulweb deeplink: the lijstjes prefix and the smulweb segment. */
private const val SMUL_WEB_EXPECTED_SEGMENTS = 2

class AddToShoppingListDeeplinkProcessor : DeeplinkProcessor(), KoinComponent {

    override fun execute(context: Context, uri: Uri): Boolean {
        // Only the shopping-list check and its parsing use the normalized uri. The smulweb check
        // and the rest of the chain get the original.
        val normalizedUri = ConfigurationClassWiring
            .getDoubleClickCampaignPreferencesDao()
            .setDoubleClickCampaignPreferences(uri)

        if (matchesShoppingDeepLinkUriFormat(context, normalizedUri)) {
            try {
                val moshi = getMoshi()
                val lijstjeTypes = Types.newParameterizedType(List::class.java, DeeplinkProduct::class.java)
                val shoppinglistDeeplinkAdapter = moshi.adapter<List<DeeplinkProduct>>(lijstjeTypes)
                    .fromJson(normalizedUri.getQueryParameter(context.getString(R.string.deeplink_query_data)))
                    ?: emptyList()

                val listTitle = normalizedUri.getQueryParameter(LIST_TITLE_PARAMETER)
                context.startActivity(
                    SelectProductsActivity.getStartIntent(context, ArrayList(shoppinglistDeeplinkAdapter), listTitle)
                )

                return true
            } catch (e: IOException) {
                // On a parse error the link is not consumed. It is recorded and then still tried
                // as a smulweb link and by later processors.
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: JsonDataException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // Reached both for non-matching links and after a shopping-list parse failure.
        if (matchesSmulwebUrlFormat(context, uri)) {
            context.startActivity(
                SelectProductsActivity
                    .getSmulWebIntent(
                        context,
                        uri.toString(),
                        context.getString(R.string.recipes_smul_web_title)
                    )
            )

            return true
        }

        return executeNext(context, uri)
    }

    /**
     * Check if the given URI is a deeplink containing a shopping list for a campaign.
     *
     * Query parameters used:
     *  * data: a list of product objects (JSON formatted) that are added using the deeplink
     *  * title: the title displayed on the hint for adding products
     *
     * @param context The current application context.
     * @param normalizedUri A received deeplink URI, mostly coming from a campaign advertisement banner.
     * @return Whether the given URI identifies a shopping deep link.
     */
    private fun matchesShoppingDeepLinkUriFormat(context: Context, normalizedUri: Uri): Boolean {
        // Only the uri side is lowercased, with the default locale, so the string resources must
        // already be lowercase to match. Both checks apply to the same segment when the path has
        // just one.
        return normalizedUri.pathSegments.size > 0 &&
                normalizedUri.pathSegments[0].lowercase(Locale.getDefault()) == context.getString(R.string.deeplink_prefix_shoppinglist) &&
                normalizedUri.lastPathSegment?.lowercase(Locale.getDefault()) == context.getString(R.string.deeplink_method_add_products)
    }

    /**
     * Check if the given URI is a smulweb deeplink.
     *
     *  id: the ID of the smulweb recipe.
     *
     * @param context The current application context.
     * @param uri A received deeplink URI, mostly coming from a campaign advertisement banner.
     * @return Whether the given URI identifies a smulweb deeplink.
     */
    private fun matchesSmulwebUrlFormat(context: Context, uri: Uri): Boolean {
        val urlParameterId = uri.getQueryParameter(context.getString(R.string.deeplink_query_id))

        // Requires exactly two segments and a non-empty id query parameter. A longer path or a
        // missing id falls through to the next processor.
        return uri.pathSegments.size == SMUL_WEB_EXPECTED_SEGMENTS &&
                uri.pathSegments[0].lowercase(Locale.getDefault()) == context.getString(R.string.deeplink_prefix_lijstjes) &&
                uri.pathSegments[1].lowercase(Locale.getDefault()) == context.getString(R.string.deeplink_prefix_smulweb) &&
                !urlParameterId.isNullOrEmpty()
    }

    companion object {
        private const val LIST_TITLE_PARAMETER = "title"
    }
}
