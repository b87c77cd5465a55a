/*
 * Carries an address and a paged list of delivery stores, and can pass both through an Android
 * Parcel. writeToParcel writes address and then deliveryStores with writeValue, and the Parcel
 * constructor reads them back in that same order, so the two must change together. getStoreIdsList
 * flattens the current store page into its ids.
 */
package com.eldevex.jumboclient.modules.domain.data.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdalio.base.data.InfoItem;
import com.obdalio.base.data.PageInfoItem;
import com.obdalio.basketlegacy.domain.data.myjumbo.Address;
import com.eldevex.jumboclient.modules.domain.data.storefinder.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *
 * Transfer object for retrieving homedelivery information.
 *
 * </pre>
 */
public class HomeDeliveryLookupResult implements Parcelable {

    private InfoItem<Address> address;
    private PageInfoItem<List<Store>> deliveryStores;

    public HomeDeliveryLookupResult() {
    }

    public InfoItem<Address> getAddress() {
        return address;
    }

    public PageInfoItem<List<Store>> getDeliveryStores() {
        return deliveryStores;
    }

    public void setDeliveryStores(PageInfoItem<List<Store>> deliveryStores) {
        this.deliveryStores = deliveryStores;
    }

    public void setAddress(InfoItem<Address> address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.address);
        dest.writeValue(this.deliveryStores);
    }

    protected HomeDeliveryLookupResult(Parcel in) {
        // These casts are unchecked. The parcel does not record generic type arguments, so only
        // the raw InfoItem or PageInfoItem class is checked at runtime.
        this.address = (InfoItem<Address>) in.readValue(InfoItem.class.getClassLoader());
        this.deliveryStores = (PageInfoItem<List<Store>>) in.readValue(PageInfoItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<HomeDeliveryLookupResult> CREATOR = new Parcelable.Creator<HomeDeliveryLookupResult>() {
        @Override
        public HomeDeliveryLookupResult createFromParcel(Parcel source) {
            return new HomeDeliveryLookupResult(source);
        }

        @Override
        public HomeDeliveryLookupResult[] newArray(int size) {
            return new HomeDeliveryLookupResult[size];
        }
    };

    /**
     * Keeps the order of the store list: stores with ids "12" and "7" give ["12", "7"]. It needs
     * deliveryStores to be set and to hold data, since both are dereferenced directly; an empty
     * page gives an empty list.
     */
    public List<String> getStoreIdsList() {
        final List<Store> stores = getDeliveryStores().getData();

        final List<String> ids = new ArrayList<>();

        for (final Store store : stores) {
            ids.add(store.getId());
        }

        return ids;
    }
}
