/*
 * Collects a user registration's data (name, contact, login, newsletter choice, store, addresses,
 * company details and payment) through setters, and carries it between Android components as a
 * Parcel. writeToParcel and the protected Parcel constructor move every field in one fixed order,
 * so adding or reordering a field means changing both in step. The nested Payment type wraps the
 * chosen payment method as a string and is parcelled the same way. getName and setName work on the
 * same firstName field as setFirstName.
 */
package com.eldevex.jumboclient.modules.domain.data.account;

import com.obdalio.account.domain.data.PhoneNumber;
import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.framework.parsing.gson.NotNull;
import com.obdalio.basketlegacy.domain.data.ecommerce.AddressDelivery;
import com.obdalio.basketlegacy.domain.data.ecommerce.Invoice;
import com.obdalio.basketlegacy.domain.data.myjumbo.Address;
import com.eldevex.jumboclient.modules.domain.data.myjumbo.UserProfile;
import com.eldevex.jumboclient.modules.domain.data.storefinder.RegistrationStore;

/**
 * <pre>
 *
 * A transfer object for representing a user registration.
 *
 * </pre>
 */
public class RegistrationInfo implements Parcelable {

    @NotNull
    private String firstName;
    @NotNull
    private String surname;
    private String insertion;
    @NotNull
    private String email;
    @NotNull
    private String password;
    @NotNull
    private boolean newsletter;
    @NotNull
    private RegistrationStore store;
    @NotNull
    private Address address;
    @NotNull
    private PhoneNumber phoneNumber;
    private AddressDelivery delivery;
    private Invoice invoice;
    private String company;
    private UserProfile.UserType type;
    /**
     * This field is set through setKvkNumber; the class has no getter for it.
     */
    private String kvk;
    private String gender;
    /**
     * This field has no setter in the class and is only carried through the parcel.
     */
    private Address kvkAddress;
    private Payment payment;


    public void setGender(String gender) {
        this.gender = gender;
    }

    public UserProfile.UserType getType() {
        return type;
    }

    public void setType(UserProfile.UserType type) {
        this.type = type;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setKvkNumber(String kvkNumber) {
        kvk = kvkNumber;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public AddressDelivery getDelivery() {
        return delivery;
    }

    public void setDelivery(AddressDelivery delivery) {
        this.delivery = delivery;
    }

    /**
     * Returns firstName, since there is no separate name field.
     */
    public String getName() {
        return firstName;
    }

    public void setName(String name) {
        this.firstName = name;
    }

    public void setSurname(String lastName) {
        this.surname = lastName;
    }

    public void setInsertion(String insertion) {
        this.insertion = insertion;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNewsletter(boolean newsLetter) {
        this.newsletter = newsLetter;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public RegistrationStore getStore() {
        return store;
    }

    public void setStore(RegistrationStore store) {
        this.store = store;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public RegistrationInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstName);
        dest.writeString(this.surname);
        dest.writeString(this.insertion);
        dest.writeString(this.email);
        dest.writeString(this.password);
        // The flag is written as a single byte, 1 for true and 0 for false.
        dest.writeByte(newsletter ? (byte) 1 : (byte) 0);
        // writeValue records a type tag with each value, so null objects survive the round trip
        // and readValue knows which class to rebuild.
        dest.writeValue(this.store);
        dest.writeValue(this.address);
        dest.writeValue(this.phoneNumber);
        dest.writeValue(this.delivery);
        dest.writeValue(this.invoice);
        dest.writeString(this.company);
        // The enum is written as its ordinal, with -1 meaning null. Reordering the UserType
        // constants therefore changes what an ordinal already written to a parcel reads back as.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.kvk);
        dest.writeString(this.gender);
        dest.writeValue(this.kvkAddress);
        dest.writeValue(this.payment);
    }

    protected RegistrationInfo(Parcel in) {
        this.firstName = in.readString();
        this.surname = in.readString();
        this.insertion = in.readString();
        this.email = in.readString();
        this.password = in.readString();
        // Any non-zero byte reads back as true.
        this.newsletter = in.readByte() != 0;
        // Each class loader lets readValue find the app's classes while unparcelling.
        this.store = (RegistrationStore) in.readValue(RegistrationStore.class.getClassLoader());
        this.address = (Address) in.readValue(Address.class.getClassLoader());
        this.phoneNumber = (PhoneNumber) in.readValue(PhoneNumber.class.getClassLoader());
        this.delivery = (AddressDelivery) in.readValue(AddressDelivery.class.getClassLoader());
        this.invoice = (Invoice) in.readValue(Invoice.class.getClassLoader());
        this.company = in.readString();
        int tmpType = in.readInt();
        // Ordinal 0 gives the first UserType constant and -1 gives null. A value beyond the enum's
        // size throws ArrayIndexOutOfBoundsException.
        this.type = tmpType == -1 ? null : UserProfile.UserType.values()[tmpType];
        this.kvk = in.readString();
        this.gender = in.readString();
        this.kvkAddress = (Address) in.readValue(Address.class.getClassLoader());
        this.payment = (Payment) in.readValue(Payment.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild parcelled instances, and it calls the
     * protected Parcel constructor.
     */
    public static final Creator<RegistrationInfo> CREATOR = new Creator<RegistrationInfo>() {
        @Override
        public RegistrationInfo createFromParcel(Parcel source) {
            return new RegistrationInfo(source);
        }

        @Override
        public RegistrationInfo[] newArray(int size) {
            return new RegistrationInfo[size];
        }
    };

    /**
     * Holds the payment method as plain text. Any string is accepted, and nothing here checks it
     * against PaymentMethod.
     */
    public static class Payment implements Parcelable {
        public String method;

        public Payment(String method) {
            this.method = method;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The single field goes through writeString and readString, so a null method also
            // survives the round trip.
            dest.writeString(this.method);
        }

        private Payment(Parcel in) {
            this.method = in.readString();
        }

        public static final Creator<Payment> CREATOR = new Creator<Payment>() {
            @Override
            public Payment createFromParcel(Parcel source) {
                return new Payment(source);
            }

            @Override
            public Payment[] newArray(int size) {
                return new Payment[size];
            }
        };

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }
    }
}
