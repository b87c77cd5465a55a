/*
 * Draws store markers and store clusters for a clustered Google Map, and tells an optional
 * listener when a cluster marker has been drawn. The clustering library calls the three overridden
 * hooks while it renders. Single stores get their own icon and title. Clusters get a layout
 * showing the item count, with a background sized by the number of digits, turned into a bitmap
 * icon. The listener is set separately and may stay null.
 */
package com.eldevex.jumboclient.modules.ui.fragment.storefinder.mapmarkers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.util.IconGenerator;

public class StoreClusterRenderer extends DefaultClusterRenderer<StoreMapMarker> {

    /**
     * Receives each cluster right after its marker is on the map, so the owner can react when
     * items get merged into a cluster.
     */
    public interface ClusterRendererListener {
        void onClusterRendered(Cluster<StoreMapMarker> cluster);
    }

    private ClusterRendererListener listener;

    private IconGenerator iconGenerator;
    private LayoutInflater layoutInflater;

    public StoreClusterRenderer(Context context, GoogleMap map, ClusterManager<StoreMapMarker> clusterManager) {
        super(context, map, clusterManager);

        init(context);
    }

    /**
     * The inflater and icon generator are built once here and reused for every cluster drawn.
     */
    private void init(Context context) {
        layoutInflater = LayoutInflater.from(context);
        iconGenerator = new IconGenerator();
    }

    public void setClusterRenderedListener(ClusterRendererListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBeforeClusterItemRendered(StoreMapMarker storeMarker, MarkerOptions markerOptions) {
        // The icon is read from the item when the marker is first drawn, so it reflects the item's
        // selected state at that moment only.
        markerOptions.icon(storeMarker.getStoreMarkerIcon());
        markerOptions.title(storeMarker.getStore().getName());
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<StoreMapMarker> cluster, MarkerOptions markerOptions) {
        // Inflated without a parent because the view is only drawn into a bitmap and is never
        // attached to a window.
        View clusterView = layoutInflater.inflate(R.layout.store_cluster, null);

        String clusterCount = String.valueOf(cluster.getItems().size());
        TextView clusterCountTextView = (TextView) clusterView.findViewById(R.id.stores_cluster_count);
        clusterCountTextView.setText(clusterCount);

        // The background bucket depends on the digit count of the item count, so the three checks
        // never overlap: 7 stores gives "7", which is one digit and small; 42 is medium; 150 and
        // above is large.
        if (clusterCount.length() <= 1) {
            clusterView.setBackgroundResource(R.drawable.stores_cluster_icon_small);
        }
        if (clusterCount.length() == 2) {
            clusterView.setBackgroundResource(R.drawable.stores_cluster_icon_medium);
        }
        if (clusterCount.length() >= 3) {
            clusterView.setBackgroundResource(R.drawable.stores_cluster_icon_large);
        }

        // Set the cluster icon.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.createBitmapFromView(clusterView)));
    }

    /**
     * Forwards to the listener only if one was set, so rendering works without one.
     */
    @Override
    protected void onClusterRendered(Cluster<StoreMapMarker> cluster, Marker marker) {
        if (listener != null) {
            listener.onClusterRendered(cluster);
        }
    }
}
