/*
 * Holds a banner's enabled flag, title and subtitle and flattens them into a Parcel. The public
 * no-argument constructor leaves enabled false and both strings null.
 */
package com.eldevex.jumboclient.modules.domain.data.configuration;

import android.os.Parcel;
import android.os.Parcelable;

public class ThemesBanner implements Parcelable {
    private boolean enabled;
    private String title;
    private String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is the enabled byte, then title, then subtitle. The private Parcel constructor
        // reads in this same order and treats any non-zero byte as true, so adding a field means
        // changing both sides.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
    }

    public ThemesBanner() {
    }

    private ThemesBanner(Parcel in) {
        this.enabled = in.readByte() != 0;
        this.title = in.readString();
        this.subtitle = in.readString();
    }

    public static final Parcelable.Creator<ThemesBanner> CREATOR = new Parcelable.Creator<ThemesBanner>() {
        @Override
        public ThemesBanner createFromParcel(Parcel source) {
            return new ThemesBanner(source);
        }

        @Override
        public ThemesBanner[] newArray(int size) {
            return new ThemesBanner[size];
        }
    };
}
