package com.obdalio.bloomreach

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.extensions.awaitCompletion
import com.obdalio.base.firebase.AnalyticsInterceptor
import com.obdalio.base.firebase.FirebaseAnalyticsState
import com.obdalio.onetrust.OneTrust
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BloomreachPixelTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val bloomreachRepository: BloomreachRepository,
    private val accountDao: AccountDao,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : AnalyticsInterceptor, KoinComponent {

    companion object {
        /**
         * Matched against the raw event name, before lowercasing, so only exact-case names are
         * skipped; skipped events never start a coroutine.
         */
        private val eventBlacklist = setOf("product_impression", "banner_impression", "list_click")
    }

    /**
     * Coroutine scope for the tracking work, running on the main dispatcher.
     * A failing child does not cancel the other children.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Resolved through Koin on first access.
     */
    private val oneTrust: OneTrust by inject()

    // Flags for entity check
     private var isRecipes = false
    /**
     * These flags outlive a single event. They are set while mapping and must be final before the
     * "catalogs" entry is computed.
     */
    private var isLists = false

    /**
     * Helper function to obtain the Firebase Instance ID.
     * Returns null when the ID cannot be read.
     */
    private fun getFirebaseInstanceIdAsync() = scope.async(backgroundDispatcher) {
        // Runs on backgroundDispatcher. A failure gives null, and the event is then dropped.
        try {
            firebaseAnalytics.firebaseInstanceId
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Helper function to obtain the Firebase Pseudo ID.
     * Returns null when the ID cannot be read.
     */
    private fun getUserPseudoIdAsync() = scope.async {
        // Runs on the main dispatcher and suspends until the task completes. A failure gives null,
        // but the event is still sent.
        try {
            firebaseAnalytics.appInstanceId.awaitCompletion()
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Entry point where events from Firebase Analytics trigger the Bloomreach tracking.
     * This function is responsible for mapping the Firebase events to Bloomreach data and sending it.
     */
    override fun intercept(eventName: String, eventBundle: Bundle) {

        // Skips certain events on eventBlacklist
        if (eventName in eventBlacklist) return

        // Launch the operation in the tracker scope
        scope.launch {

            // Fetch the Firebase Instance ID, Pseudo ID asynchronously
            val deferredFirebaseInstanceId = getFirebaseInstanceIdAsync()
            // Both lookups start before either is awaited, so they run concurrently.
            val deferredFirebasePseudoId = getUserPseudoIdAsync()

            // Lowercase for consistency
            val loweredEventName = eventName.lowercase()

            // Wait for the IDs to be available; nothing is sent without an instance ID
            val firebaseInstanceId = deferredFirebaseInstanceId.await() ?: return@launch
            val firebasePseudoId = deferredFirebasePseudoId.await()

            // Map Firebase event to Bloomreach data format using the IDs
            val mappedData = mapAnalyticsToBloomreachData(
                loweredEventName, eventBundle, firebaseInstanceId, firebasePseudoId
            )

            // Send the mapped data to the Bloomreach repository
            bloomreachRepository.sendEventToBloomreach(mappedData)

            //Set current ptype as previous
            BloomreachAnalyticsState.previousPType =
                getPTypeForEvent(eventName)
        }
    }

    /**
     * Maps Firebase analytics event data to Bloomreach data format.
     * Includes Firebase Instance ID and Pseudo ID.
     */
    private fun mapAnalyticsToBloomreachData(
        eventName: String,
        eventBundle: Bundle,
        firebaseId: String,
        firebasePseudoId: String?
    ): Map<String, Any?> =
         buildMap<String, Any?> {

            // Helper extraction of eventInfo
            val refScreenSubType = eventBundle["screen_subtype"]
            // Read when the coroutine runs, not when intercept was called.
            val previousScreenState = FirebaseAnalyticsState.previousScreenState

            val eventCategory = eventBundle["event_category"]
            val eventSubType = previousScreenState?.screenSubType?.value

            // Check for entity names
            when (refScreenSubType) {
                "recipes" -> {
                    isRecipes = true
                    isLists = false
                }
                "lists" -> {
                    isLists = true
                    isRecipes = false
                }
                else -> {
                    // Any other subtype, including a missing key, clears both flags.
                    isRecipes = false
                    isLists = false
                }
            }
            // This check can only set a flag, never clear one, so a flag set just above stays set.
            if (eventCategory == "search" && eventSubType != null) {
                setSearchEntityFlags(eventSubType)
            }

            // These use the lowercased name. Later puts overwrite earlier ones: a bundle key such
            // as "catalogs" replaces this value, and the ref_ entries below replace bundle keys of
            // the same name.
            put("ptype", getPTypeForEvent(eventName))
            put("catalogs", getCatalogsForEvent(eventName))
            put("event_name", convertEventName(eventName))
            put("firebase_id", firebaseId)
            put("firebase_pseudo_id", firebasePseudoId)
            put("customer_id", accountDao.customerID)
            put("consent_level", oneTrust.consentLevelsAsIds)
            put("timestamp", System.currentTimeMillis())
            // A string, "2" when logged in and "1" otherwise.
            put("hitcount", getHitCount())

            if (eventName == "ecommerce_purchase") {
                put("is_conversion", "1")
            }

         if (eventName ==
             "view_item"
         ) {
             // item_id and item_name from the nested "items" bundle are added at the top level.
             val productDetail = mapProductDetail(eventBundle)
             putAll(productDetail)
         }

            // Process the keys in the bundle for other data
            eventBundle.keySet().forEach { key ->

                when {
                    (key == "cat" || key == "cat_id") -> {
                        // Stringified, then uppercased, so "abc" becomes "ABC" and a null value
                        // becomes "NULL".
                        put(key, eventBundle[key].toString().uppercase())
                    }

                    key == "retail_set_products" -> put(key, eventBundle[key])

                    (key == "catalogs" || (eventName == "search_suggestion")) -> {
                        // For search_suggestion, every remaining key keeps its raw value type.
                        put(key, eventBundle[key])
                    }

                    // Booleans keep their type. Anything else becomes a string, and null becomes
                    // "null".
                    eventBundle[key] is Boolean -> put(key, eventBundle[key])
                    else -> put(key, eventBundle[key].toString())
                }
            }

            // Add ref_ attributes to the mapped data
            put("ref_screen_name", previousScreenState?.screenName?.value)
            put("ref_screentype", previousScreenState?.screenType?.value)
            put("ref_screen_subtype", previousScreenState?.screenSubType?.value)
            // Holds the ptype stored after the previous event's send finished. It is derived from
            // the raw, non-lowercased name.
            put("ref_ptype", BloomreachAnalyticsState.previousPType)

        }

    private fun convertEventName(eventName: String): String {
        return if (eventName == "view_item") "product_detail" else eventName
    }

    /**
     * Determines the `ptype` based on the event name.
     */
    private fun getPTypeForEvent(eventName: String) : String {
        // Any unlisted name falls back to "category".
        return when (eventName) {
           "app_view_complete" -> "homepage"
           "view_item" -> "product"
           "lister_search" -> "search"
           "search_suggestion", "list_detail", "recipe_detail" -> "content"
           "ecommerce_purchase", "app_view" -> "other"
           "add_to_cart" -> "event"
            else -> "category"
        }
    }

    private fun getCatalogsForEvent(eventName: String) : String {
        return when (eventName) {
            "search_suggestion", "query", "app_view" -> getCatalogForEntity()
            "list_detail" -> "lists_nl"
            "recipe_detail" -> "recipes_nl"
            else -> "jumbo_nl"
        }
    }

    /**
     * Flattens the product list from the "items" key in eventBundle for view_item event
     */
    private fun mapProductDetail(bundle: Bundle): Map<String, Any?> {
        // If "items" is missing or not a Bundle, no product fields are added.
        val itemsBundle = bundle.getBundle("items") ?: return emptyMap()

        return buildMap {
            itemsBundle.keySet().forEach { key ->
                if (key == "item_id" || key == "item_name") {
                    put(key, itemsBundle.get(key).toString())
                }
           }
        }
    }

    /**
     * Determines the hit count if the user is logged or not
     */
    private fun getHitCount() : String =
        if (accountDao.isLoggedIn) "2" else "1"

    /**
     * Determines the catalog for the entity if user is on a list or recipe detail
     */
    private fun getCatalogForEntity() =
        when {
            // If both flags are set, recipes wins.
            isRecipes -> "recipes_nl"
            isLists -> "lists_nl"
            else -> "jumbo_nl"
        }

    /**
     * Determines the catalog before user starts the search experience
     */
    private fun setSearchEntityFlags(refScreenSubType: String) {
        // Other subtypes leave both flags unchanged.
        when (refScreenSubType) {
            "recipes" -> isRecipes = true
            "lists" -> isLists = true
        }
    }
}
