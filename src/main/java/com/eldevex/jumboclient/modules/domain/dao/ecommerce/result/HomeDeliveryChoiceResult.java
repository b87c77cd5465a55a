/*
 * Carries the outcome of choosing home delivery: the user's home address, a paged list of
 * delivering stores, a suggested pickup point and the configuration that says whether home
 * delivery is on. It implements Parcelable so it can pass between Android components. The presence
 * checks treat a non-null wrapper as an answer. getHomeDeliveryLookupResult repackages the address
 * and stores into the account lookup type.
 */
package com.eldevex.jumboclient.modules.domain.dao.ecommerce.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.framework.parsing.gson.NotNull;
import com.obdalio.base.data.InfoItem;
import com.obdalio.base.data.PageInfoItem;
import com.eldevex.jumboclient.modules.domain.data.account.HomeDeliveryLookupResult;
import com.eldevex.jumboclient.modules.domain.data.configuration.JumboConfiguration;
import com.obdalio.basketlegacy.domain.data.myjumbo.Address;
import com.eldevex.jumboclient.modules.domain.data.storefinder.Store;

import java.util.List;

public class HomeDeliveryChoiceResult implements Parcelable {
    private InfoItem<Address> homeAddress;
    private PageInfoItem<List<Store>> deliveryStores;
    @NotNull
    private InfoItem<Store> suggestedPickupPoint;
    private JumboConfiguration hDActivated;

    //region Public methods

    public void setHdActivated(JumboConfiguration hDActivatedArg) {
        hDActivated = hDActivatedArg;
    }

    public boolean isHDActivated() {
        // Needs hDActivated to be supplied first, through setHdActivated or the parcel. The flag
        // itself is read from the configuration object.
        return hDActivated.isHdActivated();
    }

    public PageInfoItem<List<Store>> getDeliveryStores() {
        return deliveryStores;
    }

    public InfoItem<Address> getHomeAddress() {
        return homeAddress;
    }

    public InfoItem<Store> getSuggestedPickupPoint() {
        return suggestedPickupPoint;
    }

    public boolean isHomeDelivered() {
        // True whenever the stores wrapper exists, even if the list inside it is empty.
        return getDeliveryStores() != null;
    }

    public boolean haveAddress() {
        return getHomeAddress() != null;
    }

    //endregion

    //region Constructors

    public static final Creator<HomeDeliveryChoiceResult> CREATOR = new Creator<HomeDeliveryChoiceResult>() {
        @Override
        public HomeDeliveryChoiceResult createFromParcel(Parcel in) {
            return new HomeDeliveryChoiceResult(in);
        }

        @Override
        public HomeDeliveryChoiceResult[] newArray(int size) {
            return new HomeDeliveryChoiceResult[size];
        }
    };

    protected HomeDeliveryChoiceResult(Parcel in) {
        homeAddress = (InfoItem<Address>) in.readValue(InfoItem.class.getClassLoader());
        deliveryStores = (PageInfoItem<List<Store>>) in.readValue(PageInfoItem.class.getClassLoader());
        // Reads must mirror the order in writeToParcel: address, stores, pickup point, then
        // configuration. Changing one side alone would put values into the wrong fields.
        suggestedPickupPoint = (InfoItem<Store>) in.readValue(InfoItem.class.getClassLoader());
        hDActivated = in.readParcelable(JumboConfiguration.class.getClassLoader());
    }

    //endregion

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(homeAddress);
        dest.writeValue(deliveryStores);
        dest.writeValue(suggestedPickupPoint);
        dest.writeParcelable(hDActivated, 0);
    }

    public HomeDeliveryLookupResult getHomeDeliveryLookupResult() {
        // Only the address and delivery stores are copied. The pickup point and activation flag
        // are not carried over.
        HomeDeliveryLookupResult homeDeliveryLookupResult = new HomeDeliveryLookupResult();
        homeDeliveryLookupResult.setAddress(getHomeAddress());
        homeDeliveryLookupResult.setDeliveryStores(getDeliveryStores());
        return homeDeliveryLookupResult;
    }
}
