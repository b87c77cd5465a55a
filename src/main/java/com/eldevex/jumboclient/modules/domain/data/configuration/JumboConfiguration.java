/*
 * Holds the remote app configuration (communication items, banners, a not-yet-ordered tag and home
 * delivery settings) and lets it travel through Android Parcels. Each nested type writes its
 * fields with writeValue or typed writes, and reads them back in the same order in its Parcel
 * constructor, which is reached through its CREATOR. JumboClientConfiguration reads the
 * Communication items' enabled flag and version to decide whether news or seasonal content is new.
 * isHdActivated, isThemesActivated and getNotYetOrderedSearchTag turn absent sections into false
 * or an empty string.
 */
package com.eldevex.jumboclient.modules.domain.data.configuration;

import com.obdalio.configuration.data.HomeDeliveryConfiguration;
import com.obdalio.configuration.data.Banners;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class JumboConfiguration implements Parcelable {

    /**
     * Can be null, for example after the boolean constructor; JumboClientConfiguration then
     * reports news and season as disabled.
     */
    private Communication communication;
    private Banners banners;
    private NotYetOrderedConfiguration notOrderedColl;

    /**
     * Gson fills this field from the JSON key homedelivery rather than from the field name.
     */
    @SerializedName("homedelivery")
    private HomeDeliveryConfiguration homeDeliveryConfiguration;

    public Communication getCommunication() {
        return communication;
    }

    public Banners getBanners() {
        return banners;
    }

    /**
     * Returns an empty string, not null, when no not-yet-ordered section was loaded, so callers
     * can use the result directly.
     */
    public String getNotYetOrderedSearchTag() {
        return notOrderedColl == null ? "" : notOrderedColl.getTag();
    }

    /**
     * Only the home delivery section is built here; communication, banners and notOrderedColl stay
     * null, so the news, season and themes checks all return false.
     */
    public JumboConfiguration(boolean hdActivated) {
        homeDeliveryConfiguration = new HomeDeliveryConfiguration(hdActivated);
    }

    public HomeDeliveryConfiguration getHomeDeliveryConfiguration() {
        return homeDeliveryConfiguration;
    }

    /**
     * False when the home delivery section is absent; otherwise delegates to its isHdEnabled flag.
     */
    public boolean isHdActivated() {
        return homeDeliveryConfiguration != null ? homeDeliveryConfiguration.isHdEnabled() : false;
    }

    /**
     * Needs both banners and its themes banner to be present; if either is missing, the result is
     * false before isEnabled is called.
     */
    public boolean isThemesActivated() {
        return banners != null && banners.getThemesBanner() != null ? banners.getThemesBanner().isEnabled() : false;
    }

    /**
     * Reads the sections in the order writeToParcel writes them: communication, banners, home
     * delivery. readValue returns null for any section that was written as null.
     */
    protected JumboConfiguration(Parcel in) {
        communication = (Communication) in.readValue(Communication.class.getClassLoader());
        banners = (Banners) in.readValue(Banners.class.getClassLoader());
        homeDeliveryConfiguration = (HomeDeliveryConfiguration) in.readValue(HomeDeliveryConfiguration.class.getClassLoader());
    }

    /**
     * Zero declares that the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // same order as read in JumboConfiguration(Parcel)
        dest.writeValue(communication);
        dest.writeValue(banners);
        dest.writeValue(homeDeliveryConfiguration);
    }

    /**
     * Parcel uses this to rebuild instances; it delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<JumboConfiguration> CREATOR = new Parcelable.Creator<JumboConfiguration>() {
        @Override
        public JumboConfiguration createFromParcel(Parcel in) {
            return new JumboConfiguration(in);
        }

        @Override
        public JumboConfiguration[] newArray(int size) {
            return new JumboConfiguration[size];
        }
    };

    /**
     * Groups the general news item and the seasonal item; either may be null, which
     * JumboClientConfiguration treats as disabled.
     */
    public static class Communication implements Parcelable {

        private GeneralConfigItem general;

        private Seasonal seasonal;

        public GeneralConfigItem getGeneral() {
            return general;
        }

        public Seasonal getSeasonal(){
            return seasonal;
        }

        /**
         * general is read before seasonal to match writeToParcel; reversing the order on one side
         * only would mismatch the types and break the casts.
         */
        protected Communication(Parcel in) {
            general = (GeneralConfigItem) in.readValue(GeneralConfigItem.class.getClassLoader());
            seasonal = (Seasonal) in.readValue(Seasonal.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(general);
            dest.writeValue(seasonal);
        }

        public static final Parcelable.Creator<Communication> CREATOR = new Parcelable.Creator<Communication>() {
            @Override
            public Communication createFromParcel(Parcel in) {
                return new Communication(in);
            }

            @Override
            public Communication[] newArray(int size) {
                return new Communication[size];
            }
        };
    }

    /**
     * One communication item. JumboClientConfiguration compares its version with the last viewed
     * news version to detect new content.
     */
    public static class GeneralConfigItem implements Parcelable {

        private String title;

        private boolean enabled;

        private String url;

        private int version;

        public boolean isEnabled() {
            return enabled;
        }

        public int getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Field order is title, enabled, url, version and must match writeToParcel; enabled
         * travels as one byte, and any non-zero value reads as true.
         */
        protected GeneralConfigItem(Parcel in) {
            title = in.readString();
            enabled = in.readByte() != 0;
            url = in.readString();
            version = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeByte((byte) (enabled ? 1 : 0));
            dest.writeString(url);
            dest.writeInt(version);
        }

        public static final Parcelable.Creator<GeneralConfigItem> CREATOR = new Parcelable.Creator<GeneralConfigItem>() {
            @Override
            public GeneralConfigItem createFromParcel(Parcel in) {
                return new GeneralConfigItem(in);
            }

            @Override
            public GeneralConfigItem[] newArray(int size) {
                return new GeneralConfigItem[size];
            }
        };
    }

    /**
     * Same fields and parcel layout as GeneralConfigItem, used for the seasonal item, whose
     * version is compared with the last viewed season version.
     */
    public static class Seasonal implements Parcelable{

        private String title;

        private boolean enabled;

        private String url;

        private int version;

        public boolean isEnabled() {
            return enabled;
        }

        public int getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Reads title, the enabled byte, url and version in the order writeToParcel writes them.
         */
        protected Seasonal(Parcel in) {
            title = in.readString();
            enabled = in.readByte() != 0;
            url = in.readString();
            version = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeByte((byte) (enabled ? 1 : 0));
            dest.writeString(url);
            dest.writeInt(version);
        }

        public static final Parcelable.Creator<Seasonal> CREATOR = new Parcelable.Creator<Seasonal>() {
            @Override
            public Seasonal createFromParcel(Parcel in) {
                return new Seasonal(in);
            }

            @Override
            public Seasonal[] newArray(int size) {
                return new Seasonal[size];
            }
        };
    }

}
