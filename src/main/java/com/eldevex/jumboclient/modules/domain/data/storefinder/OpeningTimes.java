package com.eldevex.jumboclient.modules.domain.data.storefinder;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.framework.parsing.gson.NotNull;

import java.util.Date;

/**
 * Represents a day and it's opening times.
 */
public class OpeningTimes implements Parcelable {

    @NotNull
    private Date date;

    @NotNull
    private String time;

    private boolean today;

    /**
     * Gets the date of this entry.
     *
     * @return the date.
     */
    public Date getDate() {
        return date;
    }

    /**
     * Gets the opening day times, like "10:00 - 20:00".
     *
     * @return the opening day times.
     */
    public String getTime() {
        return time;
    }

    /**
     * Indicates if a given entry represents today's day of week.
     *
     * @return true if the entry represents today's day of week, false otherwise.
     */
    public boolean isToday() {
        return today;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null date is written as -1 millis and read back as null.
        dest.writeLong(date != null ? date.getTime() : -1);
        dest.writeString(this.time);
        // The flag takes one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(today ? (byte) 1 : (byte) 0);
    }

    public OpeningTimes() {
    }

    /**
     * Reads date, time and the today flag in the same order writeToParcel writes them; changing
     * one side without the other misreads the parcel.
     */
    OpeningTimes(Parcel in) {
        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.time = in.readString();
        this.today = in.readByte() != 0;
    }

    public static Parcelable.Creator<OpeningTimes> CREATOR = new Parcelable.Creator<OpeningTimes>() {
        @Override
        public OpeningTimes createFromParcel(Parcel source) {
            return new OpeningTimes(source);
        }

        @Override
        public OpeningTimes[] newArray(int size) {
            return new OpeningTimes[size];
        }
    };
}
