/*
 * Draws store markers on a Google map and groups nearby stores into clusters. A single store gets
 * its own marker icon, with the store name as its title. A cluster gets a view inflated from a
 * layout, which shows how many stores it holds, and that view is turned into a bitmap icon. After
 * each cluster marker is placed on the map, the optional listener is told about it.
 */
package com.obdalio.more.storefinder.mapmarkers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.eldevex.jumboclient.application.util.IconGenerator
import com.obdalio.more.R

/**
 * Custom implementation of default google map marker clustering cluster render to work with jumbo store markers
 * */
class StoreClusterRenderer(
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<StoreMapMarker>
) : DefaultClusterRenderer<StoreMapMarker>(context, map, clusterManager) {

    /**
     * Called from onClusterRendered only when a cluster marker is drawn, never for markers of
     * single stores.
     */
    interface ClusterRendererListener {
        fun onClusterRendered(cluster: Cluster<StoreMapMarker>)
    }

    /**
     * Stays null until setClusterRenderedListener is called, and passing null stops the notices.
     */
    private var listener: ClusterRendererListener? = null
    private val layoutInflater = LayoutInflater.from(context)
    private val iconGenerator = IconGenerator()

    fun setClusterRenderedListener(listener: ClusterRendererListener?) {
        this.listener = listener
    }

    override fun onBeforeClusterItemRendered(storeMarker: StoreMapMarker, markerOptions: MarkerOptions) {
        markerOptions.run {
            icon(storeMarker.storeMarkerIcon)
            title(storeMarker.store.name)
        }
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<StoreMapMarker>,
        markerOptions: MarkerOptions
    ) {
        // A new view is inflated for each cluster, with no parent, so each icon starts from a
        // fresh layout.
        val clusterLayout = layoutInflater.inflate(R.layout.store_cluster, null)
        val clusterSubTitle = cluster.items.size.toString()
        // If the count view is missing or is not a TextView, no text is set and only the
        // background applies.
        clusterLayout.findViewById<View>(R.id.stores_cluster_count).let {
            if (it is TextView) {
                it
            } else null
        }?.apply { text = clusterSubTitle }

        // Background size grows with the number of digits in the store count
        if (clusterSubTitle.length <= 1)
            clusterLayout.setBackgroundResource(com.obdalio.libraries.resources.R.drawable.stores_cluster_icon_small)
        if (clusterSubTitle.length == 2)
            clusterLayout.setBackgroundResource(com.obdalio.libraries.resources.R.drawable.stores_cluster_icon_medium)
        // For example, 42 stores gives "42", of length 2, so the medium drawable is used, and 150
        // stores gives the large one.
        if (clusterSubTitle.length >= 3)
            clusterLayout.setBackgroundResource(com.obdalio.libraries.resources.R.drawable.stores_cluster_icon_large)

        iconGenerator.apply {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createBitmapFromView(clusterLayout)))
        }
    }

    override fun onClusterRendered(cluster: Cluster<StoreMapMarker>, marker: Marker) {
        listener?.onClusterRendered(cluster)
    }

}
