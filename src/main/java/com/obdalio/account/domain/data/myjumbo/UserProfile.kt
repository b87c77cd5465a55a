/*
 * UserProfile holds an account's profile, read from JSON through Moshi-generated adapters and
 * written to an Android Parcel by hand. It is also converted into a RegistrationInfo for register
 * or update requests, and a missing store, address or phone number becomes empty values in that
 * conversion. writeToParcel writes the fields in a fixed order. Each nullable object, enum or
 * Boolean is preceded by an int flag, 1 when present and 0 when null. Creator reads the values
 * back in exactly that order, so the writer and the reader must always be changed together.
 */
package com.obdalio.account.domain.data.myjumbo

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.account.domain.data.PaymentMethod
import com.obdalio.account.domain.data.PhoneNumber
import com.obdalio.account.domain.data.RegistrationInfo
import com.obdalio.basketlegacy.domain.data.ecommerce.AddressDelivery
import com.obdalio.basketlegacy.domain.data.myjumbo.Address
import com.obdalio.basketlegacy.domain.data.storefinder.RegistrationStore
import com.obdalio.basketlegacy.domain.data.storefinder.Store
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.parcelableCreator

/**
 * Email, firstName and lastName are the only non-null strings, and Creator reads them back with
 * !!. The other fields default to null, 0 or false when JSON omits them.
 */
@JsonClass(generateAdapter = true)
data class UserProfile(
    var email: String,
    var firstName: String,
    var lastName: String,
    val identifier: String? = null,
    var suffix: String? = null,
    var birthday: String? = null,
    var birthdayMS: Long = 0,
    val salutation: Salutation? = null,
    var gender: Gender? = null,
    var password: String? = null,
    var address: Address? = null,
    var phoneNumber: PhoneNumber? = null,
    val store: Store? = null,
    var type: UserType? = null,
    var kvk: String? = null,
    var company: String? = null,
    var delivery: Delivery? = null,
    var invoice: Invoice? = null,
    @Json(name = "newsletter") var isNewsletter: Boolean = false,
    var payment: Payment? = null,
    val requestedMethod: String? = null,
    val logo: String? = null,
    val branch: String? = null,
    val spendLimit: String? = null,
    val masterEmail: String? = null,
    var allowProfiling: Boolean? = null,
    var preferenceCenterURL: String? = null,
    var socialListOptin: Boolean? = null
) : Parcelable {

    /**
     * Makes a profile with empty name and email fields and only the given type set. Every other
     * field keeps its constructor default.
     */
    constructor(type: UserType) : this(email = "", firstName = "", lastName = "", type = type)

    /**
     * Returns identifier unchanged, including when it is null.
     */
    val userIdHash: String? get() = identifier

    /**
     * Each read gets a freshly built RegistrationInfo, so setting delivery and invoice here
     * changes no object shared with other callers. When delivery or invoice is null, the value
     * built by registrationInfo stays in place.
     */
    val registrationInfoForRegister: RegistrationInfo
        get() {
            val result = registrationInfo
            delivery?.let { result.delivery = AddressDelivery(it.note, it.address) }
            // A null invoice email is sent as an empty string. debtorNumber is not passed on.
            invoice?.let { result.invoice = com.obdalio.basketlegacy.domain.data.ecommerce.Invoice(it.email.orEmpty(), it.reference, it.address) }
            return result
        }

    /**
     * Builds a new object on every read, with no further steps after registrationInfo.
     */
    val registrationInfoForUpdate: RegistrationInfo
        get() = registrationInfo

    /**
     * Arguments are positional, so their order must follow the RegistrationInfo constructor. Null
     * values are replaced by defaults: a null password becomes "", a missing store becomes
     * RegistrationStore("", ""), and a missing address becomes an Address of five empty strings.
     * Gender is sent through toString, so FEMALE becomes "Female" and a null gender becomes "".
     */
    private val registrationInfo: RegistrationInfo
        get() = RegistrationInfo(
            firstName,
            lastName,
            suffix,
            birthday,
            birthdayMS,
            email,
            password.orEmpty(),
            isNewsletter,
            RegistrationStore(store?.id.orEmpty(), store?.complexNumber.orEmpty()),
            address ?: Address("", "", "", "", ""),
            phoneNumber ?: PhoneNumber("", ""),
            payment?.method?.let { RegistrationInfo.Payment(it.toString()) },
            delivery?.let { AddressDelivery(it.note, it.address) },
            invoice?.let { com.obdalio.basketlegacy.domain.data.ecommerce.Invoice(it.email.orEmpty(), it.reference, it.address) },
            company,
            type,
            gender?.toString().orEmpty(),
            kvk,
            null,
            allowProfiling,
            socialListOptin
        )

    /**
     * The JSON uses "Mrs"/"Mr", but the parcel stores the constant name ("MRS"/"MR") and reads it
     * back with valueOf.
     */
    enum class Salutation : Serializable {
        @Json(name = "Mrs") MRS,
        @Json(name = "Mr") MR
    }

    /**
     * text equals the JSON name and is what toString returns, so getUserType(type.toString())
     * gives back the same constant.
     */
    enum class UserType(private val text: String) : Serializable {
        @Json(name = "B2B") B2B("B2B"),
        @Json(name = "B2BSUB") B2BSUB("B2BSUB"),
        @Json(name = "B2C") B2C("B2C"),
        @Json(name = "ANONYMOUS") ANONYMOUS("ANONYMOUS");

        override fun toString(): String = text

        companion object {
            /**
             * Matching is exact and case-sensitive, and the result is never null. Any unmatched
             * value, such as "b2c" or "", maps to ANONYMOUS.
             */
            fun getUserType(value: String) = when (value) {
                B2B.toString() -> B2B
                B2BSUB.toString() -> B2BSUB
                B2C.toString() -> B2C
                else -> ANONYMOUS
            }
        }
    }

    /**
     * toString returns text ("Female", "Male", "Family"). registrationInfo uses that value, and
     * getGender parses it back.
     */
    enum class Gender(private val text: String) : Serializable {
        @Json(name = "Female") FEMALE("Female"),
        @Json(name = "Male") MALE("Male"),
        @Json(name = "Family") FAMILY("Family");

        override fun toString(): String = text

        companion object {
            /**
             * Unlike getUserType, an unknown value returns null. For example, "female" in lower
             * case gives null.
             */
            fun getGender(value: String) = when (value) {
                MALE.toString() -> MALE
                FEMALE.toString() -> FEMALE
                FAMILY.toString() -> FAMILY
                else -> null
            }
        }
    }

    /**
     * Parcel layout: address first, written with no presence flag because it is non-null, then
     * note.
     */
    @JsonClass(generateAdapter = true)
    data class Delivery(
        var address: Address,
        var note: String? = null
    ) : Parcelable {

        /**
         * flags is not passed on, and the address is always written with 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            address.writeToParcel(this, 0)
            writeString(note)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Delivery> {
            override fun createFromParcel(parcel: Parcel): Delivery {
                // Reads address before note, the same order writeToParcel used.
                return Delivery(Address.CREATOR.createFromParcel(parcel), parcel.readString())
            }

            /**
             * Returns an array of nulls for the framework to fill.
             */
            override fun newArray(size: Int): Array<Delivery?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Delivery> = Creator()
        }
    }

    /**
     * Parcel layout: address, then debtorNumber, email and reference as plain nullable strings.
     */
    @JsonClass(generateAdapter = true)
    data class Invoice(
        var address: Address,
        var debtorNumber: String? = null,
        var email: String? = null,
        var reference: String? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            address.writeToParcel(this, 0)
            writeString(debtorNumber)
            writeString(email)
            writeString(reference)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Invoice> {
            override fun createFromParcel(parcel: Parcel): Invoice {
                // The three readString calls run left to right, so they map to debtorNumber, email
                // and reference in writing order.
                return Invoice(Address.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<Invoice?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Invoice> = Creator()
        }
    }

    /**
     * Each nullable object, enum or Boolean gets a flag before its value. For example, a null
     * gender writes only 0, and Creator then skips the gender string. Plain strings are written
     * directly, because Parcel's writeString already handles null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(email)
        writeString(firstName)
        writeString(lastName)
        writeString(identifier)
        writeString(suffix)
        writeString(birthday)
        writeLong(birthdayMS)
        // salutation is a val, so it smart-casts here. The var fields below need !! after their
        // null check.
        if (salutation != null) {
            writeInt(1)
            // Enums are stored by name. Renaming a constant makes valueOf throw
            // IllegalArgumentException on any parcel that holds the old name.
            writeString(salutation.name)
        } else {
            writeInt(0)
        }
        if (gender != null) {
            writeInt(1)
            writeString(gender!!.name)
        } else {
            writeInt(0)
        }
        writeString(password)
        if (address != null) {
            writeInt(1)
            address!!.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (phoneNumber != null) {
            writeInt(1)
            phoneNumber!!.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (store != null) {
            writeInt(1)
            store.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (type != null) {
            writeInt(1)
            writeString(type!!.name)
        } else {
            writeInt(0)
        }
        writeString(kvk)
        writeString(company)
        if (delivery != null) {
            writeInt(1)
            delivery!!.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (invoice != null) {
            writeInt(1)
            invoice!!.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        // isNewsletter is non-null, so it is a single int with no presence flag.
        writeInt(if (isNewsletter) 1 else 0)
        if (payment != null) {
            writeInt(1)
            payment!!.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        writeString(requestedMethod)
        writeString(logo)
        writeString(branch)
        writeString(spendLimit)
        writeString(masterEmail)
        // Nullable Booleans take two ints: presence, then value. true writes 1,1; false writes
        // 1,0; null writes only 0.
        if (allowProfiling != null) {
            writeInt(1)
            writeInt(if (allowProfiling!!) 1 else 0)
        } else {
            writeInt(0)
        }
        // preferenceCenterURL sits between the two nullable Booleans. Creator reads it in that
        // same position.
        writeString(preferenceCenterURL)
        if (socialListOptin != null) {
            writeInt(1)
            writeInt(if (socialListOptin!!) 1 else 0)
        } else {
            writeInt(0)
        } }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field is optional. In the parcel, each of the first four gets a presence flag, and
     * requestedMethod is written as a plain string.
     */
    @JsonClass(generateAdapter = true)
    data class Payment(
        var method: PaymentMethod? = null,
        val outstandingBalance: Long? = null,
        val creditLimit: Long? = null,
        val lastUpdate: Long? = null,
        val requestedMethod: String? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            if (method != null) {
                writeInt(1)
                // Stored by enum name, and Creator reads it back with PaymentMethod.valueOf.
                writeString(method!!.name)
            } else {
                writeInt(0)
            }
            if (outstandingBalance != null) {
                writeInt(1)
                // outstandingBalance is a val, so the smart cast lets writeLong take it without
                // !!.
                writeLong(outstandingBalance)
            } else {
                writeInt(0)
            }
            if (creditLimit != null) {
                writeInt(1)
                writeLong(creditLimit)
            } else {
                writeInt(0)
            }
            if (lastUpdate != null) {
                writeInt(1)
                writeLong(lastUpdate)
            } else {
                writeInt(0)
            }
            writeString(requestedMethod)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Payment> {
            override fun createFromParcel(parcel: Parcel): Payment {
                // Kotlin evaluates arguments left to right, so each flag is read before the value
                // it guards, matching the write order.
                return Payment(if (parcel.readInt() != 0) PaymentMethod.valueOf(parcel.readString()!!) else null,
                        if (parcel.readInt() != 0) parcel.readLong() else null,
                        if (parcel.readInt() != 0) parcel.readLong() else null,
                        if (parcel.readInt() != 0) parcel.readLong() else null,
                        parcel.readString())
            }

            /**
             * Returns an array of nulls sized for the framework.
             */
            override fun newArray(size: Int): Array<Payment?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Payment> = Creator()
        }
    }

    class Creator : Parcelable.Creator<UserProfile> {
        override fun createFromParcel(parcel: Parcel): UserProfile {
            // The first three reads use !!, so a parcel holding null for email, firstName or
            // lastName throws NullPointerException. Every later argument reads its flag first and
            // then its value, left to right, mirroring writeToParcel step by step.
            return UserProfile(parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    if (parcel.readInt() != 0) Salutation.valueOf(parcel.readString()!!) else null,
                    if (parcel.readInt() != 0) Gender.valueOf(parcel.readString()!!) else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) Address.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) parcelableCreator<PhoneNumber>().createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) Store.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) UserType.valueOf(parcel.readString()!!) else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) Delivery.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) Invoice.CREATOR.createFromParcel(parcel) else null,
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) Payment.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null)
        }

        override fun newArray(size: Int): Array<UserProfile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserProfile> = Creator()
    }
}
