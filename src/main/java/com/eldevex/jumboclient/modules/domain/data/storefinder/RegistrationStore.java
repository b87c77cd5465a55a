/*
 * Holds a store id and complex number as a mutable pair that can be parceled. Both values are
 * written and read back as two strings in the same order, so writeToParcel and the Parcel
 * constructor must change together.
 */
package com.eldevex.jumboclient.modules.domain.data.storefinder;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.framework.parsing.gson.NotNull;

public class RegistrationStore implements Parcelable {

    @NotNull
    private String id;

    @NotNull
    private String complexNumber;

    public RegistrationStore(String id, String complexNumber) {
        this.id = id;
        this.complexNumber = complexNumber;
    }

    public String getId() {
        return id;
    }

    public String getComplexNumber() {
        return complexNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setComplexNumber(String complexNumber) {
        this.complexNumber = complexNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.complexNumber);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, id first and then complex number;
     * swapping either side would silently swap the values, since both are strings.
     */
    private RegistrationStore(Parcel in) {
        this.id = in.readString();
        this.complexNumber = in.readString();
    }

    public static Parcelable.Creator<RegistrationStore> CREATOR = new Parcelable.Creator<RegistrationStore>() {
        @Override
        public RegistrationStore createFromParcel(Parcel source) {
            return new RegistrationStore(source);
        }

        @Override
        public RegistrationStore[] newArray(int size) {
            return new RegistrationStore[size];
        }
    };
}
