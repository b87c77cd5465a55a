/*
 * Turns an add-products shopping-list link into products parsed from a JSON query parameter and
 * opens the product selection screen with them and an optional title. The link first goes through
 * the campaign preferences DAO, and the URI it returns, when non-null, is used for matching and
 * parsing. Malformed input is recorded in Crashlytics and the original link goes to the next
 * processor.
 */
package com.obdalio.deeplink.myjumbo

import android.content.Context
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts.DeeplinkProducts
import com.obdalio.basketlegacy.domain.data.products.DeeplinkProduct
import com.obdalio.configuration.preferences.DoubleClickCampaignPreferencesDao
import com.obdalio.deeplink.DeeplinkProcessor
import com.obdalio.libraries.resources.R
import com.obdalio.navigation.DeeplinkNavigation
import com.obdalio.view.NavigationHomeActivity
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.util.Locale

class AddToShoppingListDeeplinkProcessor(
    private val doubleClickCampaignPreferencesDao: DoubleClickCampaignPreferencesDao,
    private val moshi: Moshi,
    private val deeplinkNavigation: DeeplinkNavigation
) : DeeplinkProcessor() {

    /**
     * Both the first segment and the last segment are lowercased before comparison, so a link with
     * a single segment must equal both resource strings at once.
     */
    private fun matchesShoppingDeepLinkUriFormat(context: Context, normalizedUri: Uri): Boolean {
        val firstPathSegment = context.getString(R.string.deeplink_prefix_shoppinglist)
        val addProductsPathSegment = context.getString(R.string.deeplink_method_add_products)
        return (normalizedUri.pathSegments.size > 0 && normalizedUri.pathSegments[0].lowercase(Locale.getDefault()) == firstPathSegment) &&
                (normalizedUri.lastPathSegment?.lowercase(Locale.getDefault()) == addProductsPathSegment)
    }

    override fun execute(context: Context, uri: Uri): Boolean {
        val normalizedUri = doubleClickCampaignPreferencesDao.setDoubleClickCampaignPreferences(uri) ?: uri

        if (matchesShoppingDeepLinkUriFormat(context, normalizedUri)) {
            return try {
                val type = Types.newParameterizedType(MutableList::class.java, DeeplinkProduct::class.java)
                val listOfProducts = moshi.adapter<List<DeeplinkProduct>>(type)
                    .fromJson(normalizedUri.getQueryParameter(context.getString(R.string.deeplink_query_data)) ?: "[]")
                val title = normalizedUri.getQueryParameter("title")
                // Outside the home activity no navigation happens, yet true is still returned and
                // the chain stops here.
                if (context is NavigationHomeActivity) {
                    deeplinkNavigation.navigateToSelectProductsFragment(
                        context.navController, title,
                        DeeplinkProducts(listOfProducts.orEmpty())
                    )
                }
                true
            } catch (exception: IOException) {
                FirebaseCrashlytics.getInstance().recordException(exception)
                // The fallback receives the original uri, not the normalized one.
                executeNext(context, uri)
            } catch (exception: JsonDataException) {
                FirebaseCrashlytics.getInstance().recordException(exception)
                executeNext(context, uri)
            }
        } else {
            return executeNext(context, uri)
        }
    }
}
