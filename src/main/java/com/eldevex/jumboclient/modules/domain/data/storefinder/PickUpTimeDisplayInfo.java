/*
 * Pairs a calendar day with one time slot so both can be shown together and passed between Android
 * components as a Parcelable. The two-argument constructor takes only the date from a TimeSlotDay,
 * not its list of slots. The parcel holds that date followed by the slot's own parcel data.
 */
package com.eldevex.jumboclient.modules.domain.data.storefinder;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Represents a pick up time, combination of day and timeslot, for display purpose only.
 */
public class PickUpTimeDisplayInfo implements Parcelable {

    private Date day;

    private TimeSlot timeSlot;

    public Date getDate() {
        return day;
    }

    public TimeSlot getTimeSlot() {
        return timeSlot;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null day is stored as -1 and turned back into null on reading.
        dest.writeLong(day != null ? day.getTime() : -1);
        // The slot is written inline with no null marker, so timeSlot must be set before
        // parceling, and the reader rebuilds it through TimeSlot.CREATOR right after the date.
        timeSlot.writeToParcel(dest, flags);
    }

    public PickUpTimeDisplayInfo() {
    }

    public PickUpTimeDisplayInfo(final TimeSlotDay timeSlotDay, final TimeSlot timeSlot) {
        day = timeSlotDay.getDate();
        this.timeSlot = timeSlot;
    }

    private PickUpTimeDisplayInfo(Parcel in) {
        long tmpDate = in.readLong();
        this.day = tmpDate == -1 ? null : new Date(tmpDate);
        this.timeSlot = TimeSlot.CREATOR.createFromParcel(in);
    }

    public static Parcelable.Creator<PickUpTimeDisplayInfo> CREATOR = new Parcelable.Creator<PickUpTimeDisplayInfo>() {
        @Override
        public PickUpTimeDisplayInfo createFromParcel(Parcel source) {
            return new PickUpTimeDisplayInfo(source);
        }

        @Override
        public PickUpTimeDisplayInfo[] newArray(int size) {
            return new PickUpTimeDisplayInfo[size];
        }
    };
}
