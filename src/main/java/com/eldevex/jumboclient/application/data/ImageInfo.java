/*
 * Holds three image lists (primary view, details, life style) and carries them across Android
 * Parcels and Java serialization. writeToParcel writes each list as a presence byte, followed by
 * the list when it is present, always in the order primary view, details, life style. The Parcel
 * constructor reads them back in that same order, which the CREATOR calls when rebuilding the
 * object.
 */
package com.eldevex.jumboclient.application.data;

import com.obdalio.base.data.ImageInfoItem;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ImageInfo implements Parcelable, Serializable {

    private ImageInfoList primaryView;
    private ImageInfoList details;
    private ImageInfoList lifeStyle;

    public ImageInfo() {

    }

    public ImageInfoList getPrimaryView() {
        return primaryView;
    }

    public ImageInfoList getDetails() {
        return details;
    }

    public ImageInfoList getLifeStyle() {
        return lifeStyle;
    }

    public void setPrimaryView(ImageInfoList primaryView) {
        this.primaryView = primaryView;
    }

    public void setDetails(ImageInfoList details) {
        this.details = details;
    }

    /**
     * Must read in exactly the order writeToParcel writes. A byte of 0x01 means a list follows and
     * is appended into a new empty ImageInfoList; any other byte leaves the field null.
     */
    protected ImageInfo(Parcel in) {
        if (in.readByte() == 0x01) {
            primaryView = new ImageInfoList();
            in.readList(primaryView, ImageInfoItem.class.getClassLoader());
        } else {
            primaryView = null;
        }
        if (in.readByte() == 0x01) {
            details = new ImageInfoList();
            in.readList(details, ImageInfoItem.class.getClassLoader());
        } else {
            details = null;
        }
        if (in.readByte() == 0x01) {
            lifeStyle = new ImageInfoList();
            in.readList(lifeStyle, ImageInfoItem.class.getClassLoader());
        } else {
            lifeStyle = null;
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Example: primaryView=[a], details=null, lifeStyle=[] writes 1, [a], 0, 1, []. An empty list
     * is still non-null, so it comes back empty rather than null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (primaryView == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(primaryView);
        }
        if (details == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(details);
        }
        if (lifeStyle == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(lifeStyle);
        }
    }

    /**
     * Parcel looks this field up by name to rebuild the object, which is why it appears unused.
     */
    @SuppressWarnings("unused")
    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
