/*
 * Parcelable holder for a shopping list's state. The items, uuid and version come from
 * BaseSynchronizeList, and this class adds price totals, a pickup time slot, a home delivery time
 * slot and an excess value. The no-argument constructor fills every price total with zero euros,
 * while the list constructor only stores the given list and leaves prices null. A Parcel round
 * trip writes and reads the fields in one fixed order, and excess can only be set through that
 * path.
 */
package com.eldevex.jumboclient.modules.domain.data.shoppinglist;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.jumboclient.application.synchronization.data.BaseSynchronizeList;
import com.eldevex.jumboclient.modules.domain.data.ecommerce.HomeDeliveryTimeSlot;
import com.eldevex.jumboclient.modules.domain.data.products.Price;
import com.eldevex.jumboclient.modules.domain.data.products.Prices;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListData extends BaseSynchronizeList<AbstractSLI> implements Parcelable {
    private Prices prices;
    private TimeSlot pickup;
    private HomeDeliveryTimeSlot homeDeliveryTimeSlot;
    private long excess;

    public ShoppingListData() {
        initPrices();
    }

    private void initPrices() {
        prices = new Prices();
        // Zero is held as a long, with the currency code EUR.
        prices.setTotal(new Price(0L, "EUR"));
        prices.setSubTotal(new Price(0L, "EUR"));
        prices.setItemTotal(new Price(0L, "EUR"));
        prices.setTotalVat21(new Price(0L, "EUR"));
        prices.setTotalVat6(new Price(0L, "EUR"));
    }

    public ShoppingListData(final List<AbstractSLI> shoppingListItems) {
        // Keeps the caller's list itself, so later changes by either side are shared. Prices stay
        // null until setPrices is called.
        this.items = shoppingListItems;
    }

    public Prices getPrices() {
        return prices;
    }

    public void setPrices(final Prices prices) {
        this.prices = prices;
    }

    /**
     * The time slot is stored in the field named pickup.
     */
    public TimeSlot getTimeSlot() {
        return pickup;
    }

    public void setTimeSlot(final TimeSlot timeSlot) {
        this.pickup = timeSlot;
    }

    public HomeDeliveryTimeSlot getHomeDeliveryTimeSlot() {
        return homeDeliveryTimeSlot;
    }

    public void setHomeDeliveryTimeSlot(final HomeDeliveryTimeSlot homeDeliveryTimeSlot) {
        this.homeDeliveryTimeSlot = homeDeliveryTimeSlot;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is prices, pickup, uuid, version, items, home delivery slot, excess. The
        // Parcel constructor reads them back in exactly this order.
        dest.writeParcelable(this.prices, 0);
        dest.writeParcelable(this.pickup, 0);
        dest.writeString(this.uuid);
        dest.writeInt(this.version);
        dest.writeList(this.items);
        dest.writeParcelable(this.homeDeliveryTimeSlot, 0);
        dest.writeLong(this.excess);
    }

    private ShoppingListData(Parcel in) {
        this.prices = in.readParcelable(Prices.class.getClassLoader());
        this.pickup = in.readParcelable(TimeSlot.class.getClassLoader());
        this.uuid = in.readString();
        this.version = in.readInt();
        this.items = new ArrayList<AbstractSLI>();
        // Fills a fresh ArrayList, using the ShoppingListItem class loader to rebuild each item
        // written by writeList.
        in.readList(this.items, ShoppingListItem.class.getClassLoader());
        this.homeDeliveryTimeSlot = in.readParcelable(HomeDeliveryTimeSlot.class.getClassLoader());
        this.excess = in.readLong();
    }

    public static final Parcelable.Creator<ShoppingListData> CREATOR = new Parcelable
            .Creator<ShoppingListData>() {
        public ShoppingListData createFromParcel(Parcel source) {
            return new ShoppingListData(source);
        }

        public ShoppingListData[] newArray(int size) {
            return new ShoppingListData[size];
        }
    };

    public long getExcess() {
        return this.excess;
    }
}
