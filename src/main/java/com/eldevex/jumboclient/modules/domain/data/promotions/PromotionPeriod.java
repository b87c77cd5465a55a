/*
 * Groups a paged list of promotions under a title, subtitle, header and subheader, with a date
 * range and a collapsed flag, and can travel through a Parcel. The parcel layout is the two dates
 * as milliseconds (-1 for null), four strings, the collapsed flag as a byte, then the promotions
 * page as one nested parcelable. The private constructor reads the fields back in that same order.
 */
package com.eldevex.jumboclient.modules.domain.data.promotions;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.framework.parsing.gson.NotNull;
import com.obdalio.base.data.PageInfoItem;

import java.util.Date;
import java.util.List;

/**
 * Group of promotions valid within a date range.
 */
public class PromotionPeriod implements Parcelable {

    private Date fromDate;
    private Date toDate;

    @NotNull
    private String title;
    private String subtitle;

    @NotNull
    private String header;
    private String subheader;

    private boolean collapsed;

    /**
     * The whole page wrapper is parceled, so anything it holds besides the list travels with it.
     */
    private PageInfoItem<List<Promotion>> promotions;

    public PageInfoItem<List<Promotion>> getPromotions() {
        return promotions;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getHeader() {
        return header;
    }

    public String getSubheader() {
        return subheader;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public PromotionPeriod() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 marks a null date, matching the check in the parcel constructor.
        dest.writeLong(this.fromDate != null ? fromDate.getTime() : -1);
        dest.writeLong(this.toDate != null ? toDate.getTime() : -1);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.header);
        dest.writeString(this.subheader);
        // Written as 1 or 0. Any non-zero byte reads back as true.
        dest.writeByte((byte) (this.collapsed ? 1 : 0));
        dest.writeParcelable(this.getPromotions(), 0);
    }

    /**
     * The read order must match writeToParcel exactly, or every later field is misread.
     */
    private PromotionPeriod(Parcel in) {
        long tmpFromDate = in.readLong();
        this.fromDate = tmpFromDate == -1 ? null : new Date(tmpFromDate);
        long tmpToDate = in.readLong();
        this.toDate = tmpToDate == -1 ? null : new Date(tmpToDate);
        this.title = in.readString();
        this.subtitle = in.readString();
        this.header = in.readString();
        this.subheader = in.readString();
        this.collapsed = in.readByte() != 0;
        this.promotions = in.readParcelable(Promotion.class.getClassLoader());
    }

    public static final Parcelable.Creator<PromotionPeriod> CREATOR = new Parcelable.Creator<PromotionPeriod>() {
        public PromotionPeriod createFromParcel(Parcel source) {
            return new PromotionPeriod(source);
        }

        public PromotionPeriod[] newArray(int size) {
            return new PromotionPeriod[size];
        }
    };

    public Date getToDate() {
        return toDate;
    }

    public Date getFromDate() {
        return fromDate;
    }
}
