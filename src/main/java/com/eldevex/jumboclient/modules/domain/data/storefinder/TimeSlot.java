/*
 * Describes a delivery or collection time slot, with its start, end and cut-off times, price,
 * type, location and the bookings tied to it. Instances come from Gson parsing through the no-args
 * constructor and travel between Android components as Parcelables. writeToParcel and the Parcel
 * constructor share one field order. getAvailableStores and getBookingForStore both match bookings
 * to stores by comparing store ids.
 */
package com.eldevex.jumboclient.modules.domain.data.storefinder;

import com.obdalio.basketlegacy.domain.data.storefinder.Booking;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.eldevex.framework.parsing.gson.NotNull;
import com.eldevex.jumboclient.modules.domain.data.products.Price;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimeSlot implements Parcelable {

    public enum Type implements Serializable {
        /**
         * SerializedName maps the JSON values HOMEDELIVERY and COLLECTION onto these constants,
         * with the collection value mapping to PUP.
         */
        @SerializedName("HOMEDELIVERY") HOME_DELIVERY,
        @SerializedName("COLLECTION") PUP
    }

    private String id;

    @NotNull
    private boolean available;

    private Date orderCutOffDateTime;

    @NotNull
    private Date startDateTime;

    @NotNull
    private Date endDateTime;

    private Price price;

    private Type type;

    private Store location;

    private Date validityDuration;

    /**
     * Created empty and never reassigned, so the Parcel constructor can fill it and getBookings
     * returns this same list.
     */
    private final List<Booking> bookings = new ArrayList<>();

    public TimeSlot() {
        // no-args constructor for Gson parsing
    }

    public String getId() {
        return id;
    }

    public boolean isAvailable() {
        return available;
    }

    public Date getOrderCutOffDateTime() {
        return orderCutOffDateTime;
    }

    public Date getStartDateTime() {
        return startDateTime;
    }

    public Date getEndDateTime() {
        return endDateTime;
    }

    public Price getPrice() {
        return price;
    }

    public Type getType() {
        return type;
    }

    public List<Booking> getBookings() {
        return bookings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Date getValidityDuration() {
        return validityDuration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeByte(available ? (byte) 1 : (byte) 0);
        // Each date is written as epoch milliseconds, with -1 for null and end before start, and
        // the constructor reads them back in that exact order.
        dest.writeLong(this.orderCutOffDateTime != null ? this.orderCutOffDateTime.getTime() : -1);
        dest.writeLong(this.endDateTime != null ? this.endDateTime.getTime() : -1);
        dest.writeLong(this.startDateTime != null ? this.startDateTime.getTime() : -1);
        dest.writeLong(this.validityDuration != null ? this.validityDuration.getTime() : -1);
        // writeValue tags each value with its kind. Type can go through it because the enum is
        // Serializable, and a null value comes back as null.
        dest.writeValue(this.price);
        dest.writeValue(this.type);
        dest.writeTypedList(this.bookings);
        // A nested Store means a slot's parcel also carries the whole store, including its opening
        // times.
        dest.writeParcelable(this.location, 0);
    }

    private TimeSlot(Parcel in) {
        this.id = in.readString();
        this.available = in.readByte() != 0;
        long tmpOrderCutOffDateTime = in.readLong();
        this.orderCutOffDateTime = tmpOrderCutOffDateTime == -1 ? null : new Date(tmpOrderCutOffDateTime);
        long tmpToDate = in.readLong();
        this.endDateTime = tmpToDate == -1 ? null : new Date(tmpToDate);
        long tmpFromDate = in.readLong();
        this.startDateTime = tmpFromDate == -1 ? null : new Date(tmpFromDate);
        long tmpValiditityDuration = in.readLong();
        this.validityDuration = tmpValiditityDuration == -1 ? null : new Date(tmpValiditityDuration);
        this.price = (Price) in.readValue(Price.class.getClassLoader());
        this.type = (Type) in.readValue(Type.class.getClassLoader());
        in.readTypedList(bookings, Booking.CREATOR);
        this.location = in.readParcelable(Store.class.getClassLoader());
    }

    /**
     * Collects store ids from the bookings, then keeps the stores whose id is among them, in input
     * order. With bookings for A and C and stores A, B and C, the result is A and C. Duplicate
     * stores in the input stay duplicated, and with no bookings the result is empty.
     */
    public ArrayList<Store> getAvailableStores(final ArrayList<Store> stores) {
        final ArrayList<Store> availableStores = new ArrayList<>();

        final List<String> bookingStoreIds = new ArrayList<>();
        for (final Booking booking : this.getBookings()) {
            bookingStoreIds.add(booking.getStoreId());
        }

        for (final Store store : stores) {
            if (bookingStoreIds.contains(store.getId())) {
                availableStores.add(store);
            }
        }

        return availableStores;
    }

    /**
     * Returns the first booking whose store id equals the store's id, or null for a null store or
     * when no booking matches.
     */
    public Booking getBookingForStore(final Store store) {
        if (store != null) {
            for (final Booking booking : this.getBookings()) {
                if (booking.getStoreId().equals(store.getId())) {
                    return booking;
                }
            }
        }
        return null;
    }

    public Store getLocation() {
        return location;
    }

    public void setLocation(Store location) {
        this.location = location;
    }

    public static Creator<TimeSlot> CREATOR = new Creator<TimeSlot>() {
        @Override
        public TimeSlot createFromParcel(Parcel source) {
            return new TimeSlot(source);
        }

        @Override
        public TimeSlot[] newArray(int size) {
            return new TimeSlot[size];
        }
    };
}
