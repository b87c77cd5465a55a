package com.obdalio.services.checkout.storefinder.geoutils

import android.content.Context
import com.google.android.gms.maps.model.LatLng

/**
 * For a given query, a transformed result of address
 * in a literal form to coordinate form.
 *
 * @hide
 */
interface GeoCoding {

    /**
     * EMPTY_LAT_LNG (-1, -1) is itself a real coordinate, so a failed lookup can be told apart
     * only by comparing with this constant.
     */
    companion object {

        /**
         * Manifest metadata key of the geo api key.
         */
        const val METADATA_API_KEY = "com.google.android.geo.API_KEY"

        /**
         * The value of empty [LatLng].
         */
        val EMPTY_LAT_LNG = LatLng(-1.0, -1.0)
    }

    /**
     * Returns the android geo api key from the application metadata.
     */
    fun getApiKey(context: Context): String

    /**
     * Transform query [stringQuery] from literal form to coordinate form.
     */
    suspend fun getLatLng(stringQuery: String): LatLng
}
