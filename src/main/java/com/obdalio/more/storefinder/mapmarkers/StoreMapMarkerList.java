/*
 * Shows a set of stores on a Google Map through a marker clustering manager, and tracks one
 * selected store and one search-location pin. addStoreToList puts each new store both in storeList
 * and in the ClusterManager, and clearAll empties both together. Marker taps are routed to the
 * ClusterManager, then to this class, then on to the registered MapMarkerListListener; plain map
 * taps go straight to that listener. Selection is held in selectedStoreMapMarker and in each
 * marker's own selected flag, and the renderer's cluster callback resets it.
 */
package com.obdalio.more.storefinder.mapmarkers;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.eldevex.jumboclient.application.util.location.LocationUtil;
import com.obdalio.libraries.resources.R;
import com.obdalio.services.store.Store;

import java.util.ArrayList;
import java.util.List;

public class StoreMapMarkerList implements ClusterManager.OnClusterClickListener<StoreMapMarker>,
                                           ClusterManager.OnClusterItemClickListener<StoreMapMarker> {


    /**
     * Markers in insertion order, at most one per store id compared ignoring case. It must hold
     * the same items as clusterManager, so add and clear through this class and not through the
     * live list that getStoreMapMarkerList returns.
     */
    private final List<StoreMapMarker> storeList = new ArrayList<>();

    private Marker searchLocationMarker = null;

    private final ClusterManager<StoreMapMarker> clusterManager;

    private final StoreClusterRenderer storeClusterRenderer;

    private final MarkerOptions searchLocationMarkerOptions;

    private StoreMapMarker selectedStoreMapMarker;

    private MapMarkerListListener listener;

    private final GoogleMap mapView;

    public StoreMapMarkerList(Context context, GoogleMap mapView, int gridSize, int recipeSize) {

        this.mapView = mapView;

        // Removes whatever was drawn on this map before, so the clustered markers start on an
        // empty map.
        mapView.clear();

        searchLocationMarkerOptions = new MarkerOptions();
        searchLocationMarkerOptions.icon(
            BitmapDescriptorFactory.fromResource(R.drawable.stores_icon_search_location));


        clusterManager = new ClusterManager<>(context, mapView);

        storeClusterRenderer = new StoreClusterRenderer(context, mapView, clusterManager);

        clusterManager.setRenderer(storeClusterRenderer);

        // Marker taps go to the ClusterManager, which tells a cluster from a single store and
        // calls onClusterClick or onClusterItemClick below.
        mapView.setOnMarkerClickListener(clusterManager);

        // When the selected marker gets merged into a cluster, drop the selection
        storeClusterRenderer.setClusterRenderedListener((cluster) -> {
            // The listener is told only when a selection existed, and only after removeOldSelected
            // has reset that marker.
            if ((selectedStoreMapMarker != null) && cluster.getItems().contains(selectedStoreMapMarker)) {
                removeOldSelected();

                if (listener != null) {
                    listener.onSelectedMarkerNoLongerVisible();
                }
            }
        });

        clusterManager.setOnClusterItemClickListener(this);
        clusterManager.setOnClusterClickListener(this);

        // Taps on the map itself go straight to the listener; a tap made before a listener is set
        // is dropped.
        mapView.setOnMapClickListener(it -> {
            if (listener != null) {
                listener.onMapClick(it);
            }
        });

    }


    public List<StoreMapMarker> getStoreMapMarkerList() {
        return storeList;
    }

    public List<Store> getStoreList() {
        List<Store> stores = new ArrayList<>();

        for (StoreMapMarker marker : storeList) {
            stores.add(marker.getStore());
        }

        return stores;
    }

    /**
     * Scans the markers' own selected flags rather than selectedStoreMapMarker, and returns the
     * first selected store or null.
     */
    public Store findSelectedStore() {
        for (StoreMapMarker marker : storeList) {
            if (marker.isSelected()) {
                return marker.getStore();
            }
        }

        return null;
    }

    /**
     * The Location has an empty provider name and only latitude and longitude set; it is meant as
     * the reference point for getClosestToCenterStore.
     */
    public Location getMapCenter() {
        Location center = new Location("");
        center.setLatitude(mapView.getCameraPosition().target.latitude);
        center.setLongitude(mapView.getCameraPosition().target.longitude);
        return center;
    }

    /**
     * Returns true at the first store whose coordinates lie inside the visible map bounds, and
     * false for an empty list. The bounds are read again for each store.
     */
    private boolean isAnyStoreVisible(List<Store> stores) {
        for (Store store : stores) {
            LatLng storeLngLat = new LatLng(store.getLatitude(), store.getLongitude());
            LatLngBounds latLngBounds = mapView.getProjection().getVisibleRegion().latLngBounds;
            if (latLngBounds.contains(storeLngLat)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Straight-line distance in metres from Location.distanceTo, widened from float to double.
     */
    private double getDistance(Store store, Location location) {
        Location storeLocation = new Location("");
        storeLocation.setLatitude(store.getLatitude());
        storeLocation.setLongitude(store.getLongitude());
        return storeLocation.distanceTo(location);
    }

    /**
     * A null location leaves every marker's distance unchanged. Otherwise each distance is
     * recomputed with LocationUtil from the given point to that marker's store.
     */
    public void updateDistance(Location location) {
        for (StoreMapMarker storeMarker : getStoreMapMarkerList()) {
            if (location != null) {
                storeMarker.setDistance(LocationUtil.calculateDistace(location.getLatitude(), location.getLongitude(),
                    storeMarker.getStore().getLatitude(), storeMarker.getStore().getLongitude()));
            }
        }
    }

    /**
     * Reuses the one MarkerOptions object, so only the position changes between calls. The field
     * keeps just the newest marker, and that is the one removePreviousSearchMarker removes.
     */
    public void setSearchMarker(final LatLng position) {

        searchLocationMarkerOptions.position(position);

        searchLocationMarker = mapView.addMarker(searchLocationMarkerOptions);
    }

    /**
     * The constructor registers no camera listener, so the owner has to call this when the camera
     * settles for the ClusterManager to react.
     */
    public void onCameraChange() {
        if (clusterManager != null) {
            clusterManager.onCameraIdle();
        }
    }

    public void cluster() {
        clusterManager.cluster();
    }

    /**
     * Returns the first marker whose store id matches ignoring case, so "A12" finds a store with
     * id "a12". A null storeId matches nothing and gives null.
     */
    public StoreMapMarker findStoreInList(String storeId) {
        for (StoreMapMarker storeMapMarker : storeList) {
            if (storeMapMarker.getStore().getId().equalsIgnoreCase(storeId)) {
                return storeMapMarker;
            }
        }

        return null;
    }

    /**
     * A store whose id is already present is ignored and the older Store object stays;
     * updateStoreDetails replaces it. New items reach the map only after cluster() runs.
     */
    public void addStoreToList(Store store) {

        StoreMapMarker existingStoreMapMarker = findStoreInList(store.getId());

        if (existingStoreMapMarker == null) {

            final StoreMapMarker newStoreMapMarker = new StoreMapMarker(store);

            storeList.add(newStoreMapMarker);

            clusterManager.addItem(newStoreMapMarker);
        }
    }

    public GoogleMap getGoogleMap() {
        return mapView;
    }


    /**
     * Replaces the marker's Store, marks its details as fetched and clears any error. An unknown
     * id does nothing.
     */
    public void updateStoreDetails(Store store) {

        final StoreMapMarker storeMapMarker = findStoreInList(store.getId());

        if (storeMapMarker != null) {
            storeMapMarker.setStore(store);
            storeMapMarker.setDetailsFetched(true);
            storeMapMarker.setErrorText(null);
        }
    }

    /**
     * Sets only the error text; the details-fetched flag keeps its value.
     */
    public void setStoreError(Store store, String responseMessage) {

        final StoreMapMarker storeMapMarker = findStoreInList(store.getId());

        if (storeMapMarker != null) {
            storeMapMarker.setErrorText(responseMessage);
        }
    }

    public StoreMapMarker getSelectedStoreMapMarker() {
        return selectedStoreMapMarker;
    }

    /**
     * The flag is cleared before the icon is read, so getStoreMarkerIcon sees the unselected
     * state. getMarker returns null when the item is not drawn as its own marker, for example
     * inside a cluster, and then only the flag changes.
     */
    public void removeOldSelected() {
        if (selectedStoreMapMarker != null) {

            selectedStoreMapMarker.setSelected(false);

            final Marker oldMarker = storeClusterRenderer.getMarker(selectedStoreMapMarker);

            if (oldMarker != null) {
                oldMarker.setIcon(selectedStoreMapMarker.getStoreMarkerIcon());
            }

            selectedStoreMapMarker = null;
        }
    }

    /**
     * Calling removeOldSelected first keeps at most one marker selected. Passing the current
     * selection deselects it and then selects it again.
     */
    public void setMarkerForSelectedStore(StoreMapMarker storeMapMarker) {

        removeOldSelected();

        storeMapMarker.setSelected(true);

        Marker newMarker = storeClusterRenderer.getMarker(storeMapMarker);

        if (newMarker != null) {
            newMarker.setIcon(storeMapMarker.getStoreMarkerIcon());
        }

        selectedStoreMapMarker = storeMapMarker;
    }

    /**
     * Keeps the store with the smallest distance so far. The test is strict, so ties keep the
     * earlier store: distances of 300, 120 and 120 m pick the second. An empty list returns null.
     */
    public final Store getClosestToCenterStore(List<Store> storeList, Location mapCenter) {
        Store closestToCenterStore = null;

        for (Store store : storeList) {
            if ((closestToCenterStore == null) || (getDistance(store, mapCenter) < getDistance(closestToCenterStore,
                mapCenter))) {
                closestToCenterStore = store;
            }
        }
        return closestToCenterStore;
    }

    public void removePreviousSearchMarker() {
        if (searchLocationMarker != null) {
            searchLocationMarker.remove();
        }
    }

    public void clearAll() {
        storeList.clear();
        clusterManager.clearItems();
        clusterManager.cluster();
    }

    public void setMapMarkerListListener(MapMarkerListListener listener) {
        this.listener = listener;
    }


    /**
     * Returning true tells the ClusterManager the tap is handled, so its default behaviour is
     * skipped. With no listener the result is false.
     */
    @Override
    public boolean onClusterClick(Cluster<StoreMapMarker> cluster) {
        if (listener != null) {
            return listener.onClusterClick(cluster);
        }

        return false;
    }

    @Override
    public boolean onClusterItemClick(StoreMapMarker item) {
        if (listener != null) {
            return listener.onClusterItemClick(item);
        }

        return false;
    }

    /**
     * Callbacks the owner registers through setMapMarkerListListener. The booleans from the two
     * click methods go back to the ClusterManager unchanged.
     */
    public interface MapMarkerListListener {
        boolean onClusterClick(Cluster<StoreMapMarker> cluster);

        boolean onClusterItemClick(StoreMapMarker item);

        void onSelectedMarkerNoLongerVisible();

        void onMapClick(LatLng latLng);
    }
}
