/*
 * Owns the store markers on one GoogleMap, together with a ClusterManager and
 * StoreClusterRenderer. Stores go in through addStoreToList, which skips duplicate ids and hands
 * each new item to the cluster manager. Taps on markers go map to cluster manager to this class,
 * then to an optional MapMarkerListListener. One selected marker is tracked, and its on-map icon
 * is swapped whenever selection changes. If the renderer draws a cluster that has swallowed the
 * selected item, the selection is cleared and the listener is told. A separate search-location
 * marker sits outside clustering.
 */
package com.eldevex.jumboclient.modules.ui.fragment.storefinder.mapmarkers;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.util.location.LocationUtil;
import com.eldevex.jumboclient.modules.domain.data.storefinder.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for stores on the map.
 **/
public class StoreMapMarkerList implements ClusterManager.OnClusterClickListener<StoreMapMarker>,
                                            ClusterManager.OnClusterItemClickListener<StoreMapMarker> {


    /**
     * The return values of the click methods are passed back to the cluster manager unchanged;
     * when no listener is set they are false.
     */
    public interface MapMarkerListListener {
        void onMapClick(LatLng point);
        boolean onClusterClick(Cluster<StoreMapMarker> cluster);
        boolean onClusterItemClick(StoreMapMarker item);

        void onSelectedMarkerNoLongerVisible();
    }

    /**
     * Holds the items also given to the cluster manager; addStoreToList and clearAll keep both in
     * step.
     */
    private List<StoreMapMarker> storeList                      = new ArrayList<>();

    private GoogleMap mapView;
    private MarkerOptions searchLocationMarkerOptions           = null;
    private Marker searchLocationMarker                         = null;
    /**
     * At most one item is selected at a time; removeOldSelected clears it before a new one is set.
     */
    private StoreMapMarker selectedStoreMapMarker;

    private ClusterManager<StoreMapMarker> clusterManager;
    private StoreClusterRenderer storeClusterRenderer;

    private MapMarkerListListener listener;

    public StoreMapMarkerList(Context context, GoogleMap mapView, int maximumZoomDistance, int cameraPadding) {

        this.mapView = mapView;
        // Clears anything already on the map before clustering is attached, so old markers don't
        // linger beside the clustered ones.
        mapView.clear();

        searchLocationMarkerOptions = new MarkerOptions();
        searchLocationMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.stores_icon_search_location));

        // Set up clustering.
        clusterManager = new ClusterManager<>(context, mapView);

        storeClusterRenderer = new StoreClusterRenderer(context, mapView, clusterManager);
        clusterManager.setRenderer(storeClusterRenderer);

        // Marker taps must go through the cluster manager so it can dispatch them to the cluster
        // and item click methods below.
        mapView.setOnMarkerClickListener(clusterManager);
        storeClusterRenderer.setClusterRenderedListener(new StoreClusterRenderer.ClusterRendererListener() {
            @Override
            public void onClusterRendered(Cluster<StoreMapMarker> cluster) {
                // A selected item inside a rendered cluster has no marker of its own, so the
                // selection is dropped and the listener is notified.
                if (selectedStoreMapMarker != null && cluster.getItems().contains(selectedStoreMapMarker)) {
                    removeOldSelected();

                    if (StoreMapMarkerList.this.listener != null) {
                        StoreMapMarkerList.this.listener.onSelectedMarkerNoLongerVisible();
                    }
                }
            }
        });
        clusterManager.setOnClusterItemClickListener(this);
        clusterManager.setOnClusterClickListener(this);

        mapView.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (listener != null) {
                    listener.onMapClick(latLng);
                }
            }
        });
    }

    public List<StoreMapMarker> getStoreMapMarkerList() {
        return storeList;
    }

    /**
     * Returns a new list in the same order as the items, so changing it doesn't touch the markers.
     */
    public List<Store> getStoreList() {
        List<Store> storeList = new ArrayList<>();
        for (StoreMapMarker storeMapMarker : this.storeList) {
            storeList.add(storeMapMarker.getStore());
        }
        return storeList;
    }

    /**
     * Goes by the items' own flags rather than the selected field, and returns the first flagged
     * store or null.
     */
    public Store findSelectedStore() {
        for (StoreMapMarker storeMarker : storeList) {
            if (storeMarker.isSelected()) {
                return storeMarker.getStore();
            }
        }
        return null;
    }

    /**
     * The icon must be reset after clearing the flag, because a drawn marker keeps the icon it was
     * given until told otherwise.
     */
    public void removeOldSelected() {
        if (selectedStoreMapMarker != null) {
            selectedStoreMapMarker.setSelected(false);

            @SuppressWarnings("deprecation")
            Marker marker = storeClusterRenderer.getMarker(selectedStoreMapMarker);

            if (marker != null) {
                marker.setIcon(selectedStoreMapMarker.getStoreMarkerIcon());
            }

            selectedStoreMapMarker = null;
        }
    }

    /**
     * Clears the earlier selection first, which keeps at most one selected item and restores that
     * item's normal icon.
     */
    public void setMarkerForSelectedStore(StoreMapMarker storeMapMarker) {
        removeOldSelected();

        storeMapMarker.setSelected(true);

        @SuppressWarnings("deprecation")
        Marker marker = storeClusterRenderer.getMarker(storeMapMarker);

        if (marker != null) {
            marker.setIcon(storeMapMarker.getStoreMarkerIcon());
        }

        selectedStoreMapMarker = storeMapMarker;
    }

    public Location getMapCenter() {
        // Only latitude and longitude of the camera target are set; the provider name is empty.
        Location mapCenterLocation = new Location("");
        mapCenterLocation.setLatitude(mapView.getCameraPosition().target.latitude);
        mapCenterLocation.setLongitude(mapView.getCameraPosition().target.longitude);

        return mapCenterLocation;
    }

    /**
     * Linear scan where the first store seeds the result and a later store wins only if strictly
     * closer, so ties keep the earlier one; with distances 120, 80 and 80 metres the second store
     * wins. An empty list returns null.
     */
    public final Store getClosestToCenterStore(List<Store> storeList, Location mapCenter) {
        Store closestToCenterStore = null;
        for (Store s : storeList) {
            if (closestToCenterStore == null) {
                closestToCenterStore = s;
            }
            else {
                double dMarker = getDistance(s, mapCenter);
                double dClosest = getDistance(closestToCenterStore, mapCenter);
                if (dMarker < dClosest) {
                    closestToCenterStore = s;
                }
            }
        }

        return closestToCenterStore;
    }

    /**
     * With a null location nothing changes, and items keep their previous distance or -1.
     */
    public void updateDistance(Location location) {
        for (StoreMapMarker storeMarker : getStoreMapMarkerList()) {
            if (location != null) {
                storeMarker.setDistance(LocationUtil.calculateDistace(
                        location.getLatitude(),
                        location.getLongitude(),
                        storeMarker.getStore().getLatitude(),
                        storeMarker.getStore().getLongitude()));
            }
        }
    }

    /**
     * True as soon as one store lies inside the map's current visible bounds; false for an empty
     * list.
     */
    private final boolean isAnyStoreVisible(List<Store> storeList) {
        for (Store s : storeList) {
            if (mapView.getProjection().getVisibleRegion().latLngBounds.contains(
                    new LatLng(s.getLatitude(), s.getLongitude()))) {
                return true;
            }
        }

        return false;
    }

    private final double getDistance(Store store, Location location) {
        Location storeLocation = new Location("");
        storeLocation.setLatitude(store.getLatitude());
        storeLocation.setLongitude(store.getLongitude());

        // Location.distanceTo gives the straight-line distance in metres as a float.
        return storeLocation.distanceTo(location);
    }

    public StoreMapMarker findStoreInList(String storeId) {
        StoreMapMarker rval = null;
        for (StoreMapMarker m : storeList) {
            // Ids match ignoring case, and the first match wins.
            if (m.getStore().getId().equalsIgnoreCase(storeId)) {
                rval = m;
                break;
            }
        }

        return rval;
    }

    public void addStoreToList(Store store) {

        // Search to see if it's already in the list.
        if (findStoreInList(store.getId()) == null) {

            StoreMapMarker storeMapMarker = new StoreMapMarker(store);
            storeList.add(storeMapMarker);

            // Add marker to the cluster manager.
            clusterManager.addItem(storeMapMarker);
        }
    }

    public void setSearchMarker(LatLng searchMarkerPosition) {
        searchLocationMarkerOptions.position(searchMarkerPosition);
        // Each call adds a new marker and replaces the reference, so an earlier one stays on the
        // map unless removePreviousSearchMarker ran first.
        searchLocationMarker = mapView.addMarker(searchLocationMarkerOptions);
    }

    /**
     * The camera position is ignored; telling the cluster manager the camera is idle makes it
     * recluster for the current view.
     */
    public void onCameraChange(CameraPosition camPos) {
        if (clusterManager != null) {
            clusterManager.onCameraIdle();
        }
    }

    public void cluster() {
        clusterManager.cluster();
    }

    public GoogleMap getGoogleMap() {
       return mapView;
    }

    public StoreMapMarker getSelectedStoreMapMarker() {
        return selectedStoreMapMarker;
    }

    /**
     * Swaps in the fresh store, marks details as fetched and clears any earlier error; unknown ids
     * are ignored.
     */
    public void updateStoreDetails(Store store) {
        StoreMapMarker storeMapMarker = findStoreInList(store.getId());
        if (storeMapMarker != null) {
            storeMapMarker.setStore(store);
            storeMapMarker.setDetailsFetched(true);
            storeMapMarker.setErrorText(null);
        }
    }

    public void setStoreError(Store store, String errorText) {
        StoreMapMarker storeMapMarker = findStoreInList(store.getId());
        if (storeMapMarker != null) {
            storeMapMarker.setErrorText(errorText);
        }
    }

    public void removePreviousSearchMarker() {
        // Removes the marker from the map but keeps the reference.
        if (searchLocationMarker != null) {
            searchLocationMarker.remove();
        }
    }

    /**
     * Empties both the list and the cluster manager, then reclusters so the map drops the drawn
     * markers; the selection and search marker are left as they are.
     */
    public void clearAll() {
        storeList.clear();
        clusterManager.clearItems();
        clusterManager.cluster();
    }

    public void setMapMarkerListListener(MapMarkerListListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onClusterClick(Cluster<StoreMapMarker> cluster) {
        boolean rval = false;

        if (listener != null) {
            rval = listener.onClusterClick(cluster);
        }

        return rval;
    }

    @Override
    public boolean onClusterItemClick(StoreMapMarker item) {
        boolean rval = false;

        if (listener != null) {
            rval = listener.onClusterItemClick(item);
        }

        return rval;
    }
}
