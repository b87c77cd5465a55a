/*
 * When a camera animation finishes, this callback moves the fragment's search option to the target
 * point and sets its radius from the visible map. It then searches again, with no query, if
 * refreshStoresList is set.
 */
package com.obdalio.more.storefinder

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

class StoreFinderCameraCallback(private val fragment: StoreFinderMapViewFragment, private val location: LatLng) : GoogleMap.CancelableCallback {

    override fun onCancel() {
        // This is empty
    }

    override fun onFinish() {
        try {
            fragment.searchOption?.latitude = location.latitude
            fragment.searchOption?.longitude = location.longitude
            fragment.searchOption?.radius = fragment.computeSearchRadius(location)

            if (fragment.refreshStoresList) fragment.findStores(null)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }
}
