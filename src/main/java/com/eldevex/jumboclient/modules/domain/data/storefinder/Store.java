/*
 * Models a store or pick-up point as read from parsed data and carried between Android components
 * as a Parcelable. Address, contact, position, facility and flag fields are kept as plain mutable
 * properties. Opening times are held as OpeningTimes entries whose today flag lets
 * findOpeningTimesToday pick the current day. writeToParcel and the private Parcel constructor
 * encode the same fields in one fixed order, which CREATOR relies on to rebuild an instance.
 */
package com.eldevex.jumboclient.modules.domain.data.storefinder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.eldevex.framework.parsing.gson.NotNull;
import com.eldevex.jumboclient.application.data.ImageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents a store or pick up point.
 */
public class Store implements Parcelable {

    /**
     * The SerializedName values map the JSON strings store, pickupPoint and pickupPointAndStore
     * onto these constants when parsed with Gson.
     */
    public enum Type {
        @SerializedName("store") STORE,
        @SerializedName("pickupPoint") PICK_UP_POINT,
        @SerializedName("pickupPointAndStore") PICK_UP_POINT_AND_STORE
    }

    @NotNull
    private String id;

    private String complexNumber;

    @NotNull
    private String name;

    private Type type;

    @NotNull
    private String streetAddress;

    @NotNull
    private String cityName;

    private String zipCode;

    private String phoneNumber;

    private double distance;

    @NotNull
    private double longitude;

    @NotNull
    private double latitude;

    /**
     * Initialised to an empty list so the Parcel constructor has a list to fill; setOpeningTimes
     * can still replace it with null.
     */
    @NotNull
    private List<OpeningTimes> openingTimes = new ArrayList<>();

    /**
     * Final and never reassigned, and getSpecialOpeningTimes hands out this same list, so callers
     * that add to it change the store's contents.
     */
    private final List<SpecialOpeningTimes> specialOpeningTimes = new ArrayList<>();

    private String[] facilities;

    private ImageInfo images;

    @NotNull
    private boolean newLocation;

    private String priceline;

    private boolean isHomeStore;

    public String getId() {
        return id;
    }

    public String getComplexNumber() {
        return complexNumber;
    }

    public String getName() {
        return name;
    }

    public Store.Type getType() {
        return type;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getCityName() {
        return cityName;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public List<OpeningTimes> getOpeningTimes() {
        // Returns an empty list when the field is null, so callers such as findOpeningTimesToday
        // can iterate without a null check.
        return openingTimes == null ? Collections.<OpeningTimes>emptyList() : openingTimes;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getDistance() {
        return distance;
    }

    public String[] getFacilities() {
        return facilities;
    }

    public ImageInfo getImages() {
        return images;
    }

    public String getPriceLine() {
        return priceline;
    }

    public boolean isHomeStore() {
        return isHomeStore;
    }

    /**
     * Returns the first entry flagged as today, or null when none is flagged or the list is empty
     * or null. For entries Mon, Tue (flagged today) and Wed, it returns the Tue entry.
     */
    public OpeningTimes findOpeningTimesToday() {
        for (OpeningTimes openingTimes : getOpeningTimes()) {
            if (openingTimes.isToday()) {
                return openingTimes;
            }
        }
        return null;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setComplexNumber(String complexNumber) {
        this.complexNumber = complexNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setOpeningTimes(List<OpeningTimes> openingTimes) {
        this.openingTimes = openingTimes;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setFacilities(String[] facilities) {
        this.facilities = facilities;
    }

    public void setImages(ImageInfo images) {
        this.images = images;
    }

    public boolean isNewLocation() {
        return newLocation;
    }

    public void setNewLocation(boolean newLocation) {
        this.newLocation = newLocation;
    }

    public void setPriceLine(String priceline) {
        this.priceline = priceline;
    }

    public void setHomeStore(boolean homeStore) {
        isHomeStore = homeStore;
    }

    public List<SpecialOpeningTimes> getSpecialOpeningTimes() {
        return specialOpeningTimes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.complexNumber);
        dest.writeString(this.name);
        // The enum is stored by ordinal, with -1 for null, so reordering the Type constants would
        // map parceled values to different types.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.streetAddress);
        dest.writeString(this.cityName);
        dest.writeString(this.zipCode);
        dest.writeString(this.phoneNumber);
        // Both lists are written as typed lists and must be read back with the matching CREATOR in
        // the same position.
        dest.writeTypedList(this.openingTimes);
        dest.writeTypedList(this.specialOpeningTimes);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.distance);
        // writeStringArray and createStringArray keep a null facilities array as null.
        dest.writeStringArray(this.facilities);
        dest.writeParcelable(images, 0);
        dest.writeByte(newLocation ? (byte) 1 : (byte) 0);
        dest.writeString(this.priceline);
        dest.writeByte(isHomeStore ? (byte) 1 : (byte) 0);
    }

    public Store() {
    }

    private Store(Parcel in) {
        this.id = in.readString();
        this.complexNumber = in.readString();
        this.name = in.readString();
        int tmpType = in.readInt();
        // Maps the stored ordinal back to its constant; -1 restores a null type.
        this.type = tmpType == -1 ? null : Type.values()[tmpType];
        this.streetAddress = in.readString();
        this.cityName = in.readString();
        this.zipCode = in.readString();
        this.phoneNumber = in.readString();
        // readTypedList fills the list passed in, which is why both list fields are created by
        // their initialisers before this constructor body runs.
        in.readTypedList(this.openingTimes, OpeningTimes.CREATOR);
        in.readTypedList(this.specialOpeningTimes, SpecialOpeningTimes.CREATOR);
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.distance = in.readDouble();
        this.facilities = in.createStringArray();
        // ImageInfo's class loader is passed so the parceled images value can be resolved; a null
        // written by writeParcelable comes back as null.
        this.setImages((ImageInfo) in.readParcelable(ImageInfo.class.getClassLoader()));
        this.newLocation = in.readByte() != 0;
        this.priceline = in.readString();
        this.isHomeStore = in.readByte() != 0;
    }

    public static Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel source) {
            return new Store(source);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };
}
