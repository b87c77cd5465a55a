/*
 * Groups the time slots offered on one day under that day's date, filled by Gson through the
 * no-args constructor or rebuilt from a parcel. The parcel holds the date as epoch milliseconds,
 * with -1 for null, followed by the slots as a typed list written through TimeSlot's own
 * parceling.
 */
package com.eldevex.jumboclient.modules.domain.data.storefinder;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.framework.parsing.gson.NotNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public class TimeSlotDay implements Parcelable {

    @NotNull
    private Date day;

    /**
     * Starts as an empty list so the Parcel constructor's readTypedList has a list to fill;
     * getTimeSlots returns this same list, not a copy.
     */
    @NotNull
    private List<TimeSlot> timeSlots = new ArrayList<>();

    public TimeSlotDay() {
        // no-args constructor for Gson parsing
    }

    public Date getDate() {
        return day;
    }

    public void setDate(final Date date) {
        day = date;
    }

    public List<TimeSlot> getTimeSlots() {
        return timeSlots;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.day != null ? this.day.getTime() : -1);
        dest.writeTypedList(this.timeSlots);
    }

    private TimeSlotDay(Parcel in) {
        long tmpDate = in.readLong();
        this.day = tmpDate == -1 ? null : new Date(tmpDate);
        in.readTypedList(timeSlots, TimeSlot.CREATOR);
    }

    public static Parcelable.Creator<TimeSlotDay> CREATOR = new Parcelable.Creator<TimeSlotDay>() {
        @Override
        public TimeSlotDay createFromParcel(Parcel source) {
            return new TimeSlotDay(source);
        }

        @Override
        public TimeSlotDay[] newArray(int size) {
            return new TimeSlotDay[size];
        }
    };
}
