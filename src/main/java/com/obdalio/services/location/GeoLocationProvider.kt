/*
 * Turns a free-text place query into coordinates or an address, trying the device Geocoder first
 * and, for addresses only, an HTTP location service second. Both public methods go through
 * getLocationFromQuery, which wraps the Geocoder's callback or blocking call in a coroutine and
 * reports any failure as null. Only getAddress reacts to that null, by calling
 * getAddressFromGoogleMaps, which builds an encoded query, awaits the response and maps its first
 * result into a LocationAddress.
 */
package com.obdalio.services.location

import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.services.location.api.LocationService
import com.obdalio.services.location.models.Coordinates
import com.obdalio.services.location.models.LocationAddress
import com.obdalio.services.location.models.LocationInfo
import com.obdalio.services.location.models.LocationInfoResult
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GeoLocationProvider(
    private val locationApiKeyProvider: LocationApiKeyProvider,
    private val locationService: LocationService,
    private val geocoder: Geocoder
) : LocationProvider {

    override suspend fun getCoordinates(query: String): Coordinates {
        val locationFromQuery = try {
            getLocationFromQuery(query)
        } catch (e: IOException) {
            // An I/O failure ends the lookup with Coordinates.EMPTY instead of propagating.
            return Coordinates.EMPTY
        }

        return try {
            // A null list (geocoder failure) and an empty list (no match) both map to EMPTY;
            // otherwise the first address supplies latitude and longitude.
            locationFromQuery
                ?.takeIf { it.isNotEmpty() }
                ?.let { Coordinates(it[0].latitude, it[0].longitude) } ?: Coordinates.EMPTY
        } catch (e: IOException) {
            Coordinates.EMPTY
        }
    }

    override suspend fun getAddress(query: String): LocationAddress? {
        // Fall back to the Google Maps API only when the geocoder failed.
        val addresses = getLocationFromQuery(query) ?: return getAddressFromGoogleMaps(query)
        // An empty, non-null list means the geocoder found no match, which yields null without
        // trying the remote service. Address lines are read from index 0 through
        // maxAddressLineIndex inclusive, so an index of -1 gives an empty list.
        return addresses
            .firstOrNull()
            ?.let { address ->
                LocationAddress(
                    latitude = address.latitude,
                    longitude = address.longitude,
                    locality = address.locality,
                    addressLines = (0..address.maxAddressLineIndex).map { index -> address.getAddressLine(index) }
                )
            }
    }

    private suspend fun getLocationFromQuery(query: String): List<Address>? {
        // suspendCoroutine must be resumed exactly once, so every branch and every catch below
        // resumes a single time with either the list or null.
        return suspendCoroutine { continuation ->
            try {
                // From API 33 the listener form delivers results asynchronously, while older
                // versions block the calling thread until the lookup returns. A maxResults of 1 is
                // why callers only read the first element.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    geocoder.getFromLocationName(query, 1, object : Geocoder.GeocodeListener {
                        override fun onGeocode(addresses: MutableList<Address>) {
                            continuation.resume(addresses)
                        }

                        override fun onError(errorMessage: String?) {
                            continuation.resume(null)
                        }
                    })
                } else {
                    // Use synchronous geocoding
                    val locations = geocoder.getFromLocationName(query, 1)
                    continuation.resume(locations)
                }
            } catch (e: IllegalArgumentException) {
                continuation.resume(null)
            } catch (e: IOException) {
                continuation.resume(null)
            }
        }
    }

    private suspend fun getAddressFromGoogleMaps(query: String): LocationAddress? {
        // Newlines become spaces before spaces become %20, so "1 Main St\nSpringfield" is sent as
        // "1%20Main%20St%20Springfield". A missing key is sent as an empty string, and any
        // non-success result returns null.
        val response = locationService.getLocationCoordinates(
            address = query.replace("\n", " ").replace(" ", "%20"),
            apiKey = locationApiKeyProvider.getApiKey().orEmpty()
        ).awaitBodyResult<LocationInfoResult>() as? CallResult.Success ?: return null

        val result = response.value
        // A null or empty results list gives null, and only the first match is used.
        val location = result.results?.takeIf { results -> results.isNotEmpty() }
            ?.firstOrNull() ?: return null

        // Missing geometry falls back to 0.0 coordinates, and locality is always null on this
        // path.
        return LocationAddress(
            latitude = location.geometry?.location?.lat ?: 0.0,
            longitude = location.geometry?.location?.lng ?: 0.0,
            locality = null,
            addressLines = location.convertToAddressLines(query)
        )
    }

    /**
     * Uses the query text as the single address line when the formatted address yields no lines.
     */
    private fun LocationInfo.convertToAddressLines(fallback: String): List<String> {
        return formattedAddressLines()
            .takeIf { addressLines -> addressLines.isNotEmpty() }
            ?: listOf(fallback)
    }
}
