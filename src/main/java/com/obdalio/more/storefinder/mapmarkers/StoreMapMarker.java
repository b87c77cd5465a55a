/*
 * Wraps a Store as an item for the map clustering library and adds the marker's view state:
 * whether it is selected, whether its details were fetched, its distance and an error text.
 * Position and title are read from the current store, so setStore moves and renames the item.
 * getStoreMarkerIcon builds the icon from the store and the selected flag, so after setSelected
 * the icon must be fetched again to change.
 */
package com.obdalio.more.storefinder.mapmarkers;

import androidx.annotation.Nullable;

import com.eldevex.jumboclient.modules.utils.storefinder.StoreIconUtil;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.obdalio.services.store.Store;

public class StoreMapMarker implements ClusterItem {

    private Store       store;
    private boolean     selected        = false;
    private boolean     detailsFetched  = false;
    /**
     * A value of -1 means no distance has been computed yet.
     */
    private double      distance        = -1;
    private String      errorText       = null;

    /**
     * Package-private, so markers are created only within this package; both flags start false and
     * the error text starts null.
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
        // Builds a new descriptor on each call from the icon resource for this store and selection
        // state.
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
        // Built from the current store on every call, so setStore changes the reported position.
        return new LatLng(store.getLatitude(), store.getLongitude());
    }

    @Override
    public String getTitle() {
        return store.getName();
    }

    @Nullable
    @Override
    public String getSnippet() {
        return null;
    }

    /**
     * A null z-index sets no explicit draw order for this marker.
     */
    @Nullable
    @Override
    public Float getZIndex() {
        return null;
    }
}
