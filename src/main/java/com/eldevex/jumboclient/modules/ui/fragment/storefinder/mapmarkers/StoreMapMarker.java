/*
 * Wraps a Store so it can be a clustering item, and carries per-store UI state: selection, whether
 * details were fetched, a distance and an error text. Position and title are always read from the
 * current store, so replacing the store through setStore moves and renames the item. The icon
 * depends on the store and the selected flag together.
 */
package com.eldevex.jumboclient.modules.ui.fragment.storefinder.mapmarkers;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.eldevex.jumboclient.modules.domain.data.storefinder.Store;
import com.eldevex.jumboclient.modules.utils.storefinder.StoreIconUtil;

public class StoreMapMarker implements ClusterItem {

    private Store       store;
    /**
     * Toggled by StoreMapMarkerList; the on-map icon only changes when that class resets it after
     * this changes.
     */
    private boolean     selected        = false;
    private boolean     detailsFetched  = false;
    /**
     * Stays -1 until setDistance runs, which updateDistance skips when it has no location.
     */
    private double      distance        = -1;
    private String      errorText       = null;

    /**
     * Package-private, so items are created only inside this package, such as by
     * StoreMapMarkerList.addStoreToList.
     */
    StoreMapMarker(Store store) {
        this.store = store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public Store getStore() {
        return store;
    }

    public BitmapDescriptor getStoreMarkerIcon() {
        // Builds a new descriptor on each call from the current store and selected flag.
        return BitmapDescriptorFactory.fromResource(StoreIconUtil.getStoreTypeIconResource(store, selected));
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDetailsFetched() {
        return detailsFetched;
    }

    public void setDetailsFetched(boolean detailsFetched) {
        this.detailsFetched = detailsFetched;
    }

    public String getErrorText() {
        return errorText;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    @Override
    public LatLng getPosition() {
        // Built fresh from the store on each call rather than cached.
        return new LatLng(store.getLatitude(), store.getLongitude());
    }

    @Override
    public String getTitle() {
        return store.getName();
    }

    @Override
    public String getSnippet() {
        // No snippet or z-index is given, so the library uses its defaults.
        return null;
    }

    @Override
    public Float getZIndex() {
        return null;
    }
}
