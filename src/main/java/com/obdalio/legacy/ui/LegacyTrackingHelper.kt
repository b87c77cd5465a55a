/*
 * Turns an incoming deeplink into one analytics event: trackDynamicDeeplink rebuilds the Uri as a
 * java.net.URI and uses stored preferences to pick a first-open or returning event name. It then
 * fills the event bundle in two passes: screen fields taken from the path segments, then the query
 * parameters. Because the query pass runs second, it wins on any key the two passes share. While
 * onboarding is pending, fixed onboarding values replace anything derived from the path.
 */
package com.obdalio.legacy.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.libraries.resources.R
import cz.msebera.android.httpclient.NameValuePair
import cz.msebera.android.httpclient.client.utils.URLEncodedUtils
import java.net.URI
import java.net.URISyntaxException
import java.nio.charset.Charset
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implements KoinComponent only so the preferences below can be injected; the tracker and context
 * come in through the constructor.
 */
class LegacyTrackingHelper(private val tracker: FirebaseAnalyticsTracker, private val context: Context) : KoinComponent {

    /**
     * Resolved lazily by Koin on first access, which happens inside trackDynamicDeeplink.
     */
    private val sharedPreferences: JumboSharedPreferences by inject()

    fun trackDynamicDeeplink(data: Uri?) {
        if (data == null) {
            return
        }
        // Rebuilds the link from scheme and scheme-specific part, so any fragment is dropped. The
        // encoded scheme-specific part keeps its escapes but may still hold spaces.
        val url = "${data.scheme ?: ""}:${data.encodedSchemeSpecificPart ?: ""}"
        lateinit var legacyUri: URI
        try {
            // Spaces are escaped before parsing because the URI constructor rejects them; any
            // other syntax error is recorded to Crashlytics and no event is sent.
            legacyUri = URI(url.trim().replace(" ", "%20"))
        } catch (e: URISyntaxException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            return
        }

        // While onboarding still needs to be shown, the path is ignored and fixed onboarding
        // screen data is sent instead.
        val isFromOnBoarding = sharedPreferences.shouldShowOnboarding
        // The leading slash yields an empty first segment that removeAt drops, so "/recepten/123"
        // becomes ["recepten", "123"]; a null or empty path becomes [""] and then an empty list.
        val deeplinkPath = if (isFromOnBoarding) mutableListOf() else (legacyUri.path ?: "").split("/").toMutableList().also { it.removeAt(0) }
        // A stored count of 0 or 1 both count as a first open.
        val first = sharedPreferences.timesOpened <= 1

        val eventLabel = if (first) "nieuw" else "terugkerend"
        val eventName = if (first) "link_first_app_open" else "link_app_open"

        // Screen data is applied before query parameters, so a query parameter named screen_name
        // overwrites the value taken from the path.
        tracker.trackEvent("deeplinks", eventLabel, "app open", eventName) {
            applyDeeplinkScreenData(this, isFromOnBoarding, deeplinkPath)
            applyUrlParamtersAsTrackData(this, legacyUri)
        }
    }

    private fun applyDeeplinkScreenData(bundle: Bundle, isFromOnBoarding: Boolean, pathComponents: List<String>): Bundle {
        if (isFromOnBoarding) {
            bundle.putString("screen_name", "hallo")
            bundle.putString("screen_type", "hallo")
            bundle.putString("screen_subtype", "introduction")
            return bundle
        }

        // An empty segment list leaves the bundle untouched, whereas an unmatched first segment
        // clears all three screen keys below.
        if (pathComponents.isEmpty()) {
            return bundle
        }

        // Every key starts empty, and any key a branch does not set is removed from the bundle by
        // the loop at the end.
        val map = hashMapOf(
            "screen_name" to "",
            "screen_type" to "",
            "screen_subtype" to ""
        )

        val first = pathComponents.first()

        // The branch values are string resources read on each call; the first matching branch
        // wins, and a segment that matches none leaves all three keys empty.
        when (first) {
            context.getString(R.string.deeplink_prefix_menu),
            context.getString(R.string.deeplink_prefix_myjumbo) -> {
                map["screen_name"] = "Mijn Jumbo"
                map["screen_type"] = "Mijn Jumbo"
            }
            context.getString(R.string.deeplink_prefix_promotions) -> {
                map["screen_name"] = "Aanbiedingen"
                map["screen_type"] = "Aanbiedingen"
            }
            context.getString(R.string.deeplink_path_free_shipping) -> {
                map["screen_name"] = "Geen bestelkosten aanbiedingen"
                map["screen_type"] = "Aanbiedingen"
                map["screen_subtype"] = "Geen bestelkosten aanbiedingen"
            }
            context.getString(R.string.deeplink_prefix_products) -> {
                map["screen_name"] = "Boodschappen"
                map["screen_type"] = "Boodschappen"
            }
            context.getString(R.string.deeplink_prefix_product_search) -> {
                // Only the second segment is inspected; any further segments are ignored.
                if (pathComponents.size > 1 && pathComponents[1] == context.getString(R.string.deeplink_method_add_products)) {
                    map["screen_name"] = "Product detail"
                    map["screen_type"] = "Boodschappen"
                    map["screen_subtype"] = "Product detail"
                } else {
                    map["screen_name"] = "Zoeken"
                    map["screen_type"] = "Zoeken"
                    map["screen_subtype"] = "Zoeken"
                }
            }
            context.getString(R.string.deeplink_prefix_barcode_scanner) -> {
                map["screen_name"] = "Streepjescode scanner"
                map["screen_type"] = "Zoeken"
                map["screen_subtype"] = "Streepjescode scanner"
            }
            context.getString(R.string.deeplink_prefix_recipes) -> {
                map["screen_name"] = "Recepten"
                map["screen_type"] = "Recepten"
            }
            context.getString(R.string.deeplink_prefix_storefinder) -> {
                map["screen_name"] = "Winkelvinder"
                map["screen_type"] = "Winkelvinder"
            }
            context.getString(R.string.deeplink_prefix_myorders) -> {
                map["screen_name"] = "Mijn bestellingen"
                map["screen_type"] = "Mijn bestellingen"
            }
            context.getString(R.string.deeplink_prefix_shoppinglist) -> {
                map["screen_name"] = "Boodschappenlijst"
                map["screen_type"] = "Boodschappenlijst"

                if (pathComponents.size > 1 && pathComponents[1] == context.getString(R.string.deeplink_method_add_products)) {
                    map["screen_subtype"] = "Toevoegen"
                }
            }
        }

        // Removing empty keys means that, for example, the products branch puts screen_name and
        // screen_type but strips any screen_subtype already in the bundle.
        map.forEach { (key, value) ->
            if (value.isNotEmpty()) {
                bundle.putString(key, value)
            } else {
                bundle.remove(key)
            }
        }

        return bundle
    }

    /**
     * Copies every query parameter into the bundle as a string, except the names listed below.
     */
    private fun applyUrlParamtersAsTrackData(bundle: Bundle, legacyUri: URI): Bundle {
        // query parameters can be added in the bundle, add here any of the query parameters you don't want to add in the bundle
        val filteredOutParamsFromBundle: List<String> = listOf(
            "ibi",
            "isi",
            "apn",
            "at",
            "mt",
            "pt"
        )

        // Decodes the raw query as UTF-8 into name/value pairs, in the order they appear.
        val params: List<NameValuePair> =
            URLEncodedUtils.parse(legacyUri, Charset.forName("UTF-8"))

        params
            .filterNot { filteredOutParamsFromBundle.contains(it.name) }
            .forEach {

                // A repeated name keeps only its last value, since putString replaces the earlier
                // entry.
                bundle.putString(it.name, it.value)
            }
        return bundle
    }
}
