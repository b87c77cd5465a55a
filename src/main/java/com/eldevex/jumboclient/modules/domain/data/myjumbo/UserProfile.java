/*
 * Holds one user's profile, parsed from annotated fields and passed between Android components as
 * a Parcelable, with nested Payment, Delivery and Invoice parts that each parcel themselves. The
 * outer parcel code writes and reads every field in one fixed order, and the two sides must stay
 * in step. getRegistrationInfo copies the profile into a RegistrationInfo DTO for the backend.
 * getRegistrationInfoForRegister builds the same DTO, but it also turns empty house number
 * additions into null on the profile's own addresses, so it changes this object as it runs.
 */
package com.eldevex.jumboclient.modules.domain.data.myjumbo;

import com.obdalio.basketlegacy.domain.data.myjumbo.Address;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.eldevex.framework.parsing.gson.NotNull;
import com.eldevex.jumboclient.modules.domain.data.account.PaymentMethod;
import com.obdalio.account.domain.data.PhoneNumber;
import com.eldevex.jumboclient.modules.domain.data.account.RegistrationInfo;
import com.obdalio.basketlegacy.domain.data.ecommerce.AddressDelivery;
import com.eldevex.jumboclient.modules.domain.data.storefinder.RegistrationStore;
import com.eldevex.jumboclient.modules.domain.data.storefinder.Store;

import java.io.Serializable;

/**
 * Only some fields have setters. identifier, birthday, salutation, store, requestedMethod, logo,
 * branch, spendLimit and masterEmail are filled only by the Parcel constructor or by field-level
 * deserialization.
 */
public class UserProfile implements Parcelable {

    @NotNull
    private String email;
    /**
     * Exposed through getUserIdHash rather than under its own name.
     */
    private String identifier;
    @NotNull
    private String firstName;
    private String suffix;
    private String lastName;
    private String birthday;
    private Salutation salutation;

    private Gender gender;
    /**
     * Has no getter. It leaves this class only through the parcel and through getRegistrationInfo.
     */
    private String password;
    private Address address;
    private PhoneNumber phoneNumber;
    private Store store;
    private UserType type;
    private String kvk;
    private String company;
    private Delivery delivery;
    private Invoice invoice;
    private boolean newsletter;
    private Payment payment;
    private String requestedMethod;
    private String logo;
    private String branch;
    private String spendLimit;



    /**
     * Sets only the type. Every other reference field starts as null and newsletter starts as
     * false, so callers fill the rest through the setters.
     */
    public UserProfile(UserType type) {
        this.type = type;
    }


    /// Getters
    public String getEmail() {
        return email;
    }
    public String getUserIdHash() { return identifier; }
    public String getFirstName() {
        return firstName;
    }
    public String getLastName() {
        return lastName;
    }
    public String getBirthday() {
        return birthday;
    }
    public Salutation getSalutation() {
        return salutation;
    }
    public Gender getGender() {
        return gender;
    }
    public Address getAddress() {
        return address;
    }
    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }
    public String getSuffix() {
        return suffix;
    }
    public Store getStore() {
        return store;
    }
    public UserType getType() {
        return type;
    }
    public String getKvk() {
        return kvk;
    }
    public String getCompany() {
        return company;
    }
    public Delivery getDelivery() {
        return delivery;
    }
    public Invoice getInvoice() {
        return invoice;
    }
    public boolean isNewsletter() {
        return newsletter;
    }
    public Payment getPayment() {
        return payment;
    }
    public String getRequestedMethod() { return requestedMethod; }
    public String getLogo() { return logo; }
    public String getBranch() { return branch; }
    public String getSpendLimit() { return spendLimit; }

    /// Setters
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setPhoneNumber(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDelivery(Delivery delivery) {
        this.delivery = delivery;
    }

    public void setNewsletter(boolean newsletter) {
        this.newsletter = newsletter;
    }

    public void setType(UserType type) {
        this.type = type;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    public void setKvk(String kvk) {
        this.kvk = kvk;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.email);
        dest.writeString(this.identifier);
        dest.writeString(this.firstName);
        dest.writeString(this.suffix);
        dest.writeString(this.lastName);
        dest.writeString(this.birthday);
        dest.writeValue(this.salutation);
        dest.writeValue(this.gender);
        dest.writeString(this.password);
        dest.writeValue(this.address);
        dest.writeValue(this.phoneNumber);
        dest.writeValue(this.store);
        dest.writeValue(this.type);
        dest.writeString(this.kvk);
        dest.writeString(this.company);
        dest.writeValue(this.delivery);
        dest.writeValue(this.invoice);
        // Parcel has no boolean write here, so the flag is stored as 1 or 0 and read back as "not
        // zero".
        dest.writeByte(this.newsletter ? (byte) 1 : (byte) 0);
        dest.writeValue(this.payment);
        dest.writeString(this.requestedMethod);
        dest.writeString(this.logo);
        dest.writeString(this.branch);
        dest.writeString(this.spendLimit);
        // masterEmail is declared at the end of the class but is part of the parcel. It must stay
        // last on both the write side and the read side.
        dest.writeString(this.masterEmail);
    }

    /**
     * Mirrors writeToParcel field by field. A field added or moved on one side must be matched at
     * the same position on the other, or every later value is read into the wrong field.
     */
    protected UserProfile(Parcel in) {
        this.email = in.readString();
        this.identifier = in.readString();
        this.firstName = in.readString();
        this.suffix = in.readString();
        this.lastName = in.readString();
        this.birthday = in.readString();
        // Each readValue is given the class loader of the expected type and cast to it. A null
        // that was written comes back as null.
        this.salutation = (Salutation) in.readValue(Salutation.class.getClassLoader());
        this.gender = (Gender) in.readValue(Gender.class.getClassLoader());
        this.password = in.readString();
        this.address = (Address) in.readValue(Address.class.getClassLoader());
        this.phoneNumber = (PhoneNumber) in.readValue(PhoneNumber.class.getClassLoader());
        this.store = (Store) in.readValue(Store.class.getClassLoader());
        this.type = (UserType) in.readValue(UserType.class.getClassLoader());
        this.kvk = in.readString();
        this.company = in.readString();
        this.delivery = (Delivery) in.readValue(Delivery.class.getClassLoader());
        this.invoice = (Invoice) in.readValue(Invoice.class.getClassLoader());
        this.newsletter = in.readByte() != 0;
        this.payment = (Payment) in.readValue(Payment.class.getClassLoader());
        this.requestedMethod = in.readString();
        this.logo = in.readString();
        this.branch = in.readString();
        this.spendLimit = in.readString();
        this.masterEmail = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild UserProfile objects and arrays from a
     * parcel.
     */
    public static final Parcelable.Creator<UserProfile> CREATOR = new Parcelable.Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel source) {
            return new UserProfile(source);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    /**
     * Each constant's text is the same as its name, and Gson maps the same strings through
     * SerializedName.
     */
    public enum UserType implements Serializable {
        @SerializedName("B2B")    B2B("B2B"),
        @SerializedName("B2BSUB") B2BSUB("B2BSUB"),
        @SerializedName("B2C")    B2C("B2C");

        private final String text;

        UserType(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * Matches exact, case-sensitive text only. For example, "B2BSUB" returns B2BSUB, while
         * "b2b" or "B2C " falls through to null.
         */
        public static UserType getUserType(String text){
            if(text.equals(B2B.toString())){
                return B2B;
            }else if(text.equals(B2BSUB.toString())){
                return B2BSUB;
            }else if(text.equals(B2C.toString())){
                return B2C;
            }else{
                return null;
            }
        }
    }

    public enum Gender implements Serializable {
        @SerializedName("Female") FEMALE("Female"),
        @SerializedName("Male") MALE("Male"),
        @SerializedName("Family") FAMILY("Family");
        /**
         * The capitalised text is what getRegistrationInfo sends as the gender string, so MALE is
         * sent as "Male".
         */
        private final String text;

        Gender (String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * Only "Male", "Female" and "Family" are matched. Other text or different case returns
         * null, and null text throws.
         */
        public static Gender getGender(String text) {
            if (text.equals(MALE.toString()))
                return MALE;
            else if (text.equals(FEMALE.toString())) {
                return FEMALE;
            }
            else if (text.equals(FAMILY.toString())) {
                return FAMILY;
            }
            else
                return null;
        }
    }

    /**
     * Has no text field, so toString gives the constant name, for example "MRS". Only the JSON
     * form uses "Mrs" and "Mr".
     */
    public enum Salutation implements Serializable {
        @SerializedName("Mrs") MRS,
        @SerializedName("Mr") MR
    }

    /**
     * Clears empty house number additions from the user profile before attempting to register it in the backend
     *
     * @return registrationInfo DTO object
     */
    public RegistrationInfo getRegistrationInfoForRegister() {

        // The base DTO is built first. The delivery and invoice wrappers it holds are then rebuilt
        // below, after their addresses are cleaned, and they replace the ones getRegistrationInfo
        // set.
        RegistrationInfo registrationInfo = getRegistrationInfo();

        // An addition of "" becomes null, while a value such as "A" is kept. The change is made on
        // the profile's own Address, so later reads of this profile also see null.
        if (this.address != null && this.address.getHouseNumberAddition().isEmpty()){
            this.address.setHouseNumberAddition(null);
        }

        if (this.delivery != null) {
            // Delivery's address is marked NotNull, and this code dereferences it without checking
            // for null.
            if (this.delivery.getAddress().getHouseNumberAddition().isEmpty()) {
                this.delivery.getAddress().setHouseNumberAddition(null);
            }
            registrationInfo.setDelivery(new AddressDelivery(this.delivery.getNote(), this.delivery.getAddress()));
        }

        if (this.invoice != null) {
            if (this.invoice.getAddress().getHouseNumberAddition().isEmpty()) {
                this.invoice.getAddress().setHouseNumberAddition(null);
            }
            // The private fields of the nested Invoice are read directly, which Java allows from
            // the outer class. They are passed in the order email, reference, address, and
            // debtorNumber is not sent.
            registrationInfo.setInvoice(new com.obdalio.basketlegacy.domain.data.ecommerce.Invoice(
                    this.invoice.email, this.invoice.reference, this.invoice.address));
        }

        return registrationInfo;

    }

    /**
     * Builds the registration info used to update the user profile in the backend
     *
     * @return registrationInfo DTO object
     */
    public RegistrationInfo getRegistrationInfoForUpdate() {

        // Adds nothing to getRegistrationInfo. Unlike the register path, it leaves empty house
        // number additions as they are.
        RegistrationInfo registrationInfo = getRegistrationInfo();

        return registrationInfo;

    }

    /**
     * Copies the profile into a new DTO with renamed fields: lastName becomes the surname, suffix
     * becomes the insertion and kvk becomes the KvK number. From the store, only its id and
     * complex number go into a RegistrationStore.
     */
    public RegistrationInfo getRegistrationInfo() {
        RegistrationInfo registrationInfo = new RegistrationInfo();
        registrationInfo.setFirstName(this.firstName);
        registrationInfo.setSurname(this.lastName);
        registrationInfo.setInsertion(this.suffix);
        registrationInfo.setEmail(this.email);
        registrationInfo.setPassword(this.password);
        registrationInfo.setNewsletter(this.newsletter);
        registrationInfo.setCompany(this.company);
        registrationInfo.setType(this.type);
        // A missing gender is sent as an empty string rather than null. For example, FEMALE is
        // sent as "Female" and null as "".
        registrationInfo.setGender(gender != null ? gender.toString() : "");
        registrationInfo.setKvkNumber(this.kvk);

        if (this.store != null) {
            registrationInfo.setStore(new RegistrationStore(this.store.getId(), this.store.getComplexNumber()));
        }

        registrationInfo.setAddress(this.address);
        registrationInfo.setPhoneNumber(this.phoneNumber);

        // Of all the payment data, only the method's text is sent. Credit limit, balance and dates
        // stay behind, and nothing is set when either the payment or its method is null.
        if (this.payment != null && this.payment.method != null) {
            registrationInfo.setPayment(new RegistrationInfo.Payment(this.payment.method.toString()));
        }

        if (this.delivery != null) {
            registrationInfo.setDelivery(new AddressDelivery(this.delivery.getNote(), this.delivery.getAddress()));
        }

        if (this.invoice != null) {
            registrationInfo.setInvoice(new com.obdalio.basketlegacy.domain.data.ecommerce.Invoice(
                    this.invoice.email, this.invoice.reference, this.invoice.address));
        }
        return registrationInfo;
    }


    /**
     * Parcels itself by hand, storing the payment method as an enum ordinal rather than as a
     * value.
     */
    public static class Payment implements Parcelable {

        private PaymentMethod method;
        private long creditLimit;
        private long outstandingBalance;
        private long lastUpdate;
        private String requestedMethod;

        public Payment(Parcel source) {
            // -1 stands for a null method; any other number is an index into
            // PaymentMethod.values(). Both ends must therefore share the same constant order. For
            // example, 0 always gives the first declared method.
            int tmpTileType = source.readInt();
            this.method = tmpTileType == -1 ? null : PaymentMethod.values()[tmpTileType];
            // The balance is read before the credit limit to match the write order, even though
            // the fields are declared the other way round.
            this.outstandingBalance = source.readLong();
            this.creditLimit = source.readLong();
            this.lastUpdate = source.readLong();
            this.requestedMethod = source.readString();
        }

        /**
         * Leaves the method null, all three longs at 0 and requestedMethod null.
         */
        public Payment() { }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A method at ordinal 2 is written as 2, and a null method is written as -1, which the
            // parcel constructor turns back into null.
            dest.writeInt(this.method == null ? -1 : this.method.ordinal());
            dest.writeLong(this.outstandingBalance);
            dest.writeLong(this.creditLimit);
            dest.writeLong(this.lastUpdate);
            dest.writeString(this.requestedMethod);
        }

        ///////////////
        // Getters
        ///////////////

        public long getCreditLimit() {
            return creditLimit;
        }

        public long getLastUpdate() {
            return lastUpdate;
        }

        public long getOutstandingBalance() {
            return outstandingBalance;
        }

        public PaymentMethod getMethod() {
            return method;
        }

        public String getRequestedMethod() { return requestedMethod; }

        /**
         * Lets the outer class and Android rebuild Payment objects, including arrays of them, from
         * a parcel.
         */
        public static final Parcelable.Creator<Payment> CREATOR = new Parcelable.Creator<Payment>() {
            @Override
            public Payment createFromParcel(Parcel source) {
                return new Payment(source);
            }

            @Override
            public Payment[] newArray(int size) {
                return new Payment[size];
            }
        };

        /////////////////
        // Setters
        /////////////////

        public void setMethod(PaymentMethod method) {
            // The only setter. The amounts, lastUpdate and requestedMethod can be set only by the
            // parcel constructor or by deserialization.
            this.method = method;
        }

    }

    /**
     * Pairs a free-text delivery note with the delivery address. getRegistrationInfo wraps both
     * into an AddressDelivery.
     */
    public static class Delivery implements Parcelable {

        private String note;
        @NotNull
        private Address address;

        public Delivery() {
        }

        protected Delivery(Parcel in) {
            this.note = in.readString();
            // The Address class loader is needed to rebuild the nested Parcelable, and an address
            // written as null comes back as null.
            this.address = in.readParcelable(Address.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.note);
            // writeParcelable requires the address to be Parcelable, and the flags are passed
            // through unchanged to the nested object.
            dest.writeParcelable(this.address, flags);
        }

        public static final Parcelable.Creator<Delivery> CREATOR = new Parcelable.Creator<Delivery>() {
            @Override
            public Delivery createFromParcel(Parcel source) {
                return new Delivery(source);
            }

            @Override
            public Delivery[] newArray(int size) {
                return new Delivery[size];
            }
        };


        public Address getAddress() {
            return address;
        }

        public String getNote() {
            return note;
        }

        public void setAddress(Address address) {
            this.address = address;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }

    /**
     * Carries invoice details. Of these, getRegistrationInfo forwards only the email, reference
     * and address; debtorNumber stays in this object and its parcel.
     */
    public static class Invoice implements Parcelable {

        @NotNull
        private String debtorNumber;
        private String reference;
        private String email;
        @NotNull
        private Address address;

        public Invoice() {

        }

        /**
         * The parcel order is debtorNumber, email, reference, address. This differs from the field
         * declaration order and must match writeToParcel below.
         */
        public Invoice(Parcel in) {
            this.debtorNumber = in.readString();
            this.email = in.readString();
            this.reference = in.readString();
            this.address = in.readParcelable(Address.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes in the same order that the Invoice parcel constructor reads.
            dest.writeString(this.debtorNumber);
            dest.writeString(this.email);
            dest.writeString(this.reference);
            dest.writeParcelable(this.address, flags);
        }

        public static final Parcelable.Creator<Invoice> CREATOR = new Parcelable.Creator<Invoice>() {
            @Override
            public Invoice createFromParcel(Parcel source) {
                return new Invoice(source);
            }

            @Override
            public Invoice[] newArray(int size) {
                return new Invoice[size];
            }
        };

        public Address getAddress() {
            return address;
        }

        public String getDebtorNumber() {
            return debtorNumber;
        }

        public String getEmail() {
            return email;
        }

        public String getReference() {
            return reference;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setAddress(Address address) {
            this.address = address;
        }

        public void setDebtorNumber(String debtorNumber) {
            this.debtorNumber = debtorNumber;
        }
    }

    /**
     * Read-only from outside. It is filled only by the parcel constructor or by deserialization,
     * and it is written last in the outer parcel.
     */
    private String masterEmail;
    public String getMasterEmail() { return masterEmail; }

}
