/*
 * Holds a promotion's identity, labels, validity dates, summary texts, application limit and two
 * images, and can travel through a Parcel. Dates are stored in the parcel as epoch milliseconds,
 * with -1 standing for a missing date, and the private constructor reads back every value in the
 * same order writeToParcel writes it. Only id has a setter; the other fields are set through
 * parsing or unparceling.
 */
package com.eldevex.jumboclient.modules.domain.data.promotions;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.framework.parsing.gson.NotNull;
import com.obdalio.base.data.Image;
import com.eldevex.framework.image.data.ImageInfo;

import java.util.Date;

/**
 * Promotion data.
 */
public class Promotion implements Parcelable {

    /**
     * Marked for the framework's Gson parsing; the check this annotation drives is not visible
     * here.
     */
    @NotNull
    private String id;
    private String name;
    private String label;

    /**
     * Either date may be null, and both survive parceling as null.
     */
    private Date fromDate;
    private Date toDate;

    private String summary;

    private String priceInformation;
    private int maxApplications;

    private Image promotionImage;
    private Image badgeImage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public String getSummary() {
        return summary;
    }

    public String getPriceInformation() {
        return priceInformation;
    }

    public int getMaxApplications() {
        return maxApplications;
    }

    public Image getPromotionImage() {
        return promotionImage;
    }

    public Image getBadgeImage() {
        return badgeImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.label);
        // -1 marks a null date. A Date whose time is exactly -1 ms would therefore also read back
        // as null.
        dest.writeLong(this.fromDate != null ? fromDate.getTime() : -1);
        dest.writeLong(this.toDate != null ? toDate.getTime() : -1);
        dest.writeString(this.summary);
        dest.writeString(this.priceInformation);
        dest.writeInt(this.maxApplications);
        dest.writeParcelable(this.promotionImage, 0);
        dest.writeParcelable(this.badgeImage, 0);
    }

    public Promotion() {
    }

    /**
     * Must mirror writeToParcel: id, name, label, from, to, summary, price information, max
     * applications, promotion image, badge image.
     */
    private Promotion(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.label = in.readString();
        long tmpFromDate = in.readLong();
        // Turns the -1 marker back into null; any other value becomes a Date with that many
        // milliseconds.
        this.fromDate = tmpFromDate == -1 ? null : new Date(tmpFromDate);
        long tmpToDate = in.readLong();
        this.toDate = tmpToDate == -1 ? null : new Date(tmpToDate);
        this.summary = in.readString();
        this.priceInformation = in.readString();
        this.maxApplications = in.readInt();
        // readParcelable resolves the concrete class stored in the parcel through the given class
        // loader. Both images use the same loader.
        this.promotionImage = in.readParcelable(ImageInfo.class.getClassLoader());
        this.badgeImage = in.readParcelable(ImageInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<Promotion> CREATOR = new Parcelable.Creator<Promotion>() {
        public Promotion createFromParcel(Parcel source) {
            return new Promotion(source);
        }

        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };
}
