/*
 * Carries a chosen delivery time slot id together with the address it applies to, with setters for
 * building it and Parcelable support for passing it between Android components. The Parcel
 * constructor reads the id as a string and then the address with readValue, the same order
 * writeToParcel writes them in. The public no-argument constructor leaves both fields null.
 */
package com.eldevex.jumboclient.modules.domain.data.ecommerce;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdalio.basketlegacy.domain.data.myjumbo.Address;

public class HomeDeliveryTimeSlot implements Parcelable {

    private String timeSlotId;
    private Address homeDeliveryAddress;

    public HomeDeliveryTimeSlot() {
    }

    public String getTimeSlotId() {
        return timeSlotId;
    }

    public void setTimeSlotId(String timeSlotId) {
        this.timeSlotId = timeSlotId;
    }

    public Address getHomeDeliveryAddress() {
        return homeDeliveryAddress;
    }

    public void setHomeDeliveryAddress(Address homeDeliveryAddress) {
        this.homeDeliveryAddress = homeDeliveryAddress;
    }

    protected HomeDeliveryTimeSlot(Parcel in) {
        timeSlotId = in.readString();
        // Address's class loader lets readValue find the Address type; an address written as null
        // by writeValue reads back as null.
        homeDeliveryAddress = (Address) in.readValue(Address.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timeSlotId);
        dest.writeValue(homeDeliveryAddress);
    }

    public static final Parcelable.Creator<HomeDeliveryTimeSlot> CREATOR = new Parcelable.Creator<HomeDeliveryTimeSlot>() {
        @Override
        public HomeDeliveryTimeSlot createFromParcel(Parcel in) {
            return new HomeDeliveryTimeSlot(in);
        }

        @Override
        public HomeDeliveryTimeSlot[] newArray(int size) {
            return new HomeDeliveryTimeSlot[size];
        }
    };
}
