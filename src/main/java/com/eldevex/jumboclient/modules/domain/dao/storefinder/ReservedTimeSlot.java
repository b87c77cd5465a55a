package com.eldevex.jumboclient.modules.domain.dao.storefinder;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdalio.base.data.InfoItem;
import com.obdalio.basketlegacy.domain.data.ecommerce.HomeDeliveryTimeSlot;
import com.obdalio.basketlegacy.domain.data.storefinder.Store;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot;

/**
 * Pickup point and time slot reserved
 */
public class ReservedTimeSlot implements Parcelable {

    /**
     * Reserved Time Slot
     */
    private InfoItem<HomeDeliveryTimeSlot> homeDeliveryTimeSlot;
    /**
     * Pickup Point
     */
    private InfoItem<Store> pickupPoint;

    /**
     * Time Slot
     */
    private InfoItem<TimeSlot> timeSlot;

    /**
     * Constructor
     */
    public ReservedTimeSlot() {
    }

    /**
     * Create from parcel
     */
    private ReservedTimeSlot(Parcel parcel) {
        // The read order must match writeToParcel: pickup point, time slot, then home delivery
        // slot. A field written as null reads back as null.
        this.pickupPoint = parcel.readParcelable(InfoItem.class.getClassLoader());
        this.timeSlot = parcel.readParcelable(InfoItem.class.getClassLoader());
        this.homeDeliveryTimeSlot = parcel.readParcelable(InfoItem.class.getClassLoader());
    }

    /**
     * Gets the reserved time slot.
     *
     * @return the reserved time slot
     */
    public HomeDeliveryTimeSlot getHomeDeliveryTimeSlot() {
        // Each getter unwraps its InfoItem and returns null when no wrapper was ever set.
        return homeDeliveryTimeSlot == null ? null : homeDeliveryTimeSlot.getData();
    }

    /**
     * Set the reserved time slot
     *
     * @param reservedTimeSlot reserved time slot
     */
    public void setHomeDeliveryTimeSlot(InfoItem<HomeDeliveryTimeSlot> reservedTimeSlot) {
        // Unlike the other setters, this one takes the wrapper itself, so passing null clears the
        // field.
        this.homeDeliveryTimeSlot = reservedTimeSlot;
    }

    /**
     * Get the pickup point
     *
     * @return the pickup point
     */
    public Store getPickUpPoint() {
        return pickupPoint == null ? null : pickupPoint.getData();
    }

    /**
     * Get the time slot
     *
     * @return the time slot
     */
    public TimeSlot getTimeSlot() {
        return timeSlot == null ? null : timeSlot.getData();
    }

    /**
     * Set the time slot
     *
     * @param timeSlot time slot instance
     */
    public void setTimeSlot(TimeSlot timeSlot) {
        // This always stores a new wrapper, even when the time slot passed in is null.
        this.timeSlot = new InfoItem<>(timeSlot);
    }

    /**
     * Set the pickup store
     *
     * @param pickupPoint pickup point instance
     */
    public void setPickupPoint(Store pickupPoint) {
        this.pickupPoint = new InfoItem<>(pickupPoint);
    }

    /**
     * Gets the creator
     */
    public static final Parcelable.Creator<ReservedTimeSlot> CREATOR = new Parcelable.Creator<ReservedTimeSlot>() {
        @Override
        public ReservedTimeSlot createFromParcel(Parcel in) {
            return new ReservedTimeSlot(in);
        }

        @Override
        public ReservedTimeSlot[] newArray(int size) {
            return new ReservedTimeSlot[size];
        }
    };

    /**
     * Describe the contents
     *
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    /**
     * Write data to the parcel
     *
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the contract read back by the parcel constructor. Reordering or
        // adding a field needs the same change there.
        dest.writeParcelable(pickupPoint, 0);
        dest.writeParcelable(timeSlot, 0);
        dest.writeParcelable(homeDeliveryTimeSlot, 0);
    }
}
