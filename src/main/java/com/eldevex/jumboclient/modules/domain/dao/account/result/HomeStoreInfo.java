/*
 * Carries a home store's id and complex number as two mutable strings that can be passed between
 * Android components through a Parcel.
 */
package com.eldevex.jumboclient.modules.domain.dao.account.result;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeStoreInfo implements Parcelable{

    private String id;

    private String complexNumber;

    public HomeStoreInfo(String id, String complexNumber) {
        this.id = id;
        this.complexNumber = complexNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The accessor names are spelled complexNumer but read and write the complexNumber field.
     */
    public String getComplexNumer() {
        return complexNumber;
    }

    public void setComplexNumer(String complexNumer) {
        this.complexNumber = complexNumer;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, id then complexNumber;
     * reordering either side swaps the values on restore.
     */
    protected HomeStoreInfo(Parcel in) {
        id = in.readString();
        complexNumber = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(complexNumber);
    }

    /**
     * Android recreates instances through this public static CREATOR; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<HomeStoreInfo> CREATOR = new Creator<HomeStoreInfo>() {
        @Override
        public HomeStoreInfo createFromParcel(Parcel in) {
            return new HomeStoreInfo(in);
        }

        @Override
        public HomeStoreInfo[] newArray(int size) {
            return new HomeStoreInfo[size];
        }
    };
}
