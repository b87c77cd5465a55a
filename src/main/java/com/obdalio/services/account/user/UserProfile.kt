/*
 * Holds a user's account data, which arrives as JSON through Moshi-generated adapters and moves
 * between Android components as a Parcelable. Read-only properties derive display values, and two
 * builders turn the profile into a RegistrationInfo request, one for registering and one for
 * updating. The nested Payment, Delivery, Invoice and Loyalty types write into the same Parcel
 * stream as the outer writeToParcel. The read order in CREATOR.createFromParcel must therefore
 * mirror the write order exactly. Most nullable values are preceded by an int flag: 0 for null, or
 * 1 followed by the value.
 */
package com.obdalio.services.account.user

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.base.extensions.orFalse
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.account.store.RegistrationStore
import com.obdalio.services.product.data.Price
import com.obdalio.services.store.Store
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Suppress("TooManyFunctions")
@JsonClass(generateAdapter = true)
data class UserProfile(
    var email: String,
    var firstName: String,
    var lastName: String,
    val identifier: String? = null,
    var suffix: String? = null,
    var birthday: String? = null,
    var birthdayMS: Long = 0L,
    val salutation: Salutation? = null,
    var gender: Gender? = null,
    var password: String? = null,
    var address: Address? = null,
    var phoneNumber: PhoneNumber? = null,
    val store: Store? = null,
    val type: UserType? = null,
    var kvk: String? = null,
    var company: String? = null,
    var delivery: Delivery? = null,
    var invoice: Invoice? = null,
    @Json(name = "newsletter")
    var isNewsletter: Boolean = false,
    var payment: Payment? = null,
    val requestedMethod: String? = null,
    val logo: String? = null,
    val branch: String? = null,
    val spendLimit: String? = null,
    val masterEmail: String? = null,
    var allowProfiling: Boolean? = null,
    var preferenceCenterURL: String? = null,
    var socialListOptin: Boolean? = null,
    var loyalty: Loyalty? = null,
    var hasPlacedOrder: Boolean? = null,
    var transactionalOptin: Boolean = false,
    var commercialOptin: Boolean = false,
    var dietaryPreferences: List<String> = listOf(),
    var dietaryPreferencesActive: Boolean = false
) : Parcelable {

    /**
     * Gives null when spendLimit is null or empty. Otherwise the string is parsed with toLong and
     * wrapped in a Price with currency "EUR". A non-numeric value such as "12.50" makes toLong
     * throw NumberFormatException.
     */
    val spendLimitToShow
        get() = if (spendLimit.isNullOrEmpty()) {
            null
        } else {
            Price("EUR", spendLimit.toLong()).formattedString
        }

    // Only B2C users need all fields filled in to count as complete.
    val isProfileComplete: Boolean
        get() {
            // The profile is incomplete when the last name is blank, the phone number reports
            // empty, or the address is missing or invalid. orFalse turns a null address result
            // into false, so a missing address also counts as incomplete. For example, a B2C user
            // with a blank last name gives false, while a B2B user with the same data gives true.
            val fieldsNotComplete = lastName.isBlank() || phoneNumber.isEmpty() || !address?.isValid().orFalse()
            return !fieldsNotComplete || type != UserType.B2C
        }

    /**
     * Returns identifier unchanged, so it is null whenever identifier is null.
     */
    val userIdHash: String?
        get() = identifier

    /**
     * Starts from the shared mapping in getRegistrationInfo. For each of delivery and invoice that
     * is set, it then assigns a freshly built request object onto the result.
     */
    fun getRegistrationInfoForRegister(): RegistrationInfo {
        return this.getRegistrationInfo().also {
            delivery?.let { delivery ->
                it.delivery = AddressDelivery(
                    delivery.note,
                    delivery.address
                )
            }
            invoice?.let { invoice ->
                it.invoice = com.obdalio.services.account.ecommerce.Invoice(
                    email = invoice.email.orEmpty(),
                    reference = invoice.reference,
                    address = invoice.address,
                )
            }
        }
    }

    /**
     * Returns the shared mapping as is, with no extra steps after it.
     */
    fun getRegistrationInfoForUpdate(): RegistrationInfo {
        return this.getRegistrationInfo()
    }

    /**
     * Nulls are replaced with empty values so the request never carries a null for these fields.
     * password and gender become "", store id and complexNumber become "", address becomes an
     * Address of five empty strings, and phoneNumber becomes PhoneNumber("", ""). payment is
     * included only when a method is set, sent as its toString. debtorNumber is not carried into
     * the invoice.
     */
    private fun getRegistrationInfo(): RegistrationInfo {
        return RegistrationInfo(
            firstName = firstName,
            surname = lastName,
            insertion = suffix,
            birthday = birthday,
            birthdayMS = birthdayMS,
            email = email,
            password = password.orEmpty(),
            newsletter = isNewsletter,
            store = RegistrationStore(store?.id.orEmpty(), store?.complexNumber.orEmpty()),
            address = address ?: Address("", "", "", "", ""),
            phoneNumber = phoneNumber ?: PhoneNumber("", ""),
            payment = payment?.method?.let { method -> RegistrationInfo.Payment(method.toString()) },
            delivery = delivery?.let { delivery -> AddressDelivery(delivery.note, delivery.address) },
            invoice = invoice?.let { invoiceData ->
                com.obdalio.services.account.ecommerce.Invoice(
                    email = invoiceData.email.orEmpty(),
                    reference = invoiceData.reference,
                    address = invoiceData.address
                )
            },
            company = company,
            type = type,
            gender = gender?.toString().orEmpty(),
            kvkNumber = kvk,
            allowProfiling = allowProfiling,
            socialListOptin = socialListOptin
        )
    }

    /**
     * Creates a blank profile of the given type: email, first name and last name are empty
     * strings, and every other field keeps its default.
     */
    constructor(type: UserType) : this("", "", "", type = type)

    @JsonClass(generateAdapter = true)
    data class Payment(
        var method: PaymentMethod? = null,
        val outstandingBalance: Long? = null,
        val creditLimit: Long? = null,
        val lastUpdate: Long? = null,
        val requestedMethod: String? = null
    ) : Parcelable {
        // Reads fields in the order Payment.writeToParcel writes them: a presence flag and value
        // for each of the first four, then requestedMethod as a plain string. The method is
        // restored by enum name, so a name missing from PaymentMethod makes valueOf throw.
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else PaymentMethod.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()
        )

        // The method is stored by name rather than ordinal, so reordering PaymentMethod constants
        // does not change how older parcels decode.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (method == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // method is a var property, so Kotlin cannot smart-cast it after the null check,
                // which is why the !! assertion appears here.
                parcel.writeString(method!!.name)
            }
            if (outstandingBalance == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(outstandingBalance)
            }
            if (creditLimit == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(creditLimit)
            }
            if (lastUpdate == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(lastUpdate)
            }
            parcel.writeString(requestedMethod)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Payment> {
                override fun createFromParcel(parcel: Parcel): Payment {
                    return Payment(parcel)
                }

                override fun newArray(size: Int): Array<Payment?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Delivery(
        var address: Address,
        var note: String? = null
    ) : Parcelable {
        /**
         * address is non-null, so it is written without a presence flag and read back directly by
         * CREATOR.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            address.writeToParcel(parcel, flags)
            parcel.writeString(note)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Delivery> {
            override fun createFromParcel(parcel: Parcel): Delivery {
                // Reads the address first and then the note, matching the write order above.
                return Delivery(Address.CREATOR.createFromParcel(parcel), parcel.readString())
            }

            override fun newArray(size: Int): Array<Delivery?> {
                return arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Invoice(
        var address: Address,
        var debtorNumber: String? = null,
        var email: String? = null,
        var reference: String? = null,
    ) : Parcelable {
        /**
         * The order is address, debtorNumber, email, reference, and the positional arguments in
         * createFromParcel depend on it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            address.writeToParcel(parcel, flags)
            parcel.writeString(debtorNumber)
            parcel.writeString(email)
            parcel.writeString(reference)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Invoice> {
            override fun createFromParcel(parcel: Parcel): Invoice {
                return Invoice(
                    Address.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Invoice?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * email, firstName and lastName are written first. createFromParcel reads them back with !!,
     * so they must never be written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.email)
        parcel.writeString(this.firstName)
        parcel.writeString(this.lastName)
        parcel.writeString(this.identifier)
        parcel.writeString(this.suffix)
        parcel.writeString(this.birthday)
        parcel.writeLong(this.birthdayMS)
        if (this.salutation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // salutation is a val, so the null check above smart-casts it. gender is a var, which
            // is why it needs !! below.
            parcel.writeString(this.salutation.name)
        }
        if (this.gender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(this.gender!!.name)
        }
        parcel.writeString(this.password)
        if (this.address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Address and PhoneNumber write their contents inline, not through writeParcelable.
            // The reader therefore calls their CREATORs directly after checking the flag.
            this.address?.writeToParcel(parcel, flags)
        }
        if (this.phoneNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.phoneNumber?.writeToParcel(parcel, flags)
        }
        // writeParcelable records the class name along with the data. readParcelable resolves that
        // class with UserProfile's class loader.
        parcel.writeParcelable(this.store, flags)
        if (this.type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(this.type.name)
        }
        parcel.writeString(this.kvk)
        parcel.writeString(this.company)

        if (this.delivery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.delivery?.writeToParcel(parcel, flags)
        }
        if (this.invoice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.invoice?.writeToParcel(parcel, flags)
        }
        // Booleans are stored as ints: 1 for true and 0 for false.
        parcel.writeInt(if (this.isNewsletter) 1 else 0)
        if (this.payment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.payment?.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.requestedMethod)
        parcel.writeString(this.logo)
        parcel.writeString(this.branch)
        parcel.writeString(this.spendLimit)
        parcel.writeString(this.masterEmail)
        // Nullable Booleans take two ints. For example, false writes 1 then 0, true writes 1 then
        // 1, and null writes a single 0.
        if (this.allowProfiling == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.allowProfiling == true) 1 else 0)
        }
        parcel.writeString(this.preferenceCenterURL)
        if (this.socialListOptin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.socialListOptin == true) 1 else 0)
        }
        if (this.loyalty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.loyalty?.writeToParcel(parcel, flags)
        }
        if (this.hasPlacedOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.hasPlacedOrder == true) 1 else 0)
        }
        parcel.writeInt(if (this.transactionalOptin) 1 else 0)
        parcel.writeInt(if (this.commercialOptin) 1 else 0)
        // An empty list is written as an empty list and read back the same way, so
        // dietaryPreferences is never null after a round trip.
        parcel.writeStringList(this.dietaryPreferences)
        parcel.writeInt(if (this.dietaryPreferencesActive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each JSON name equals the constant name, and toString returns that same text.
     */
    enum class UserType : Serializable {
        @Json(name = "B2B")
        B2B,

        @Json(name = "B2BSUB")
        B2BSUB,

        @Json(name = "B2C")
        B2C,

        @Json(name = "ANONYMOUS")
        ANONYMOUS;

        override fun toString(): String {
            return when (this) {
                B2B -> "B2B"
                B2BSUB -> "B2BSUB"
                B2C -> "B2C"
                ANONYMOUS -> "ANONYMOUS"
            }
        }

        companion object {
            /**
             * Matching is exact and case-sensitive. Any string not equal to "B2B", "B2BSUB" or
             * "B2C" gives ANONYMOUS rather than null. For example, "b2c" and "ANONYMOUS" both give
             * ANONYMOUS.
             */
            fun getUserType(value: String): UserType = when (value) {
                B2B.toString() -> B2B
                B2BSUB.toString() -> B2BSUB
                B2C.toString() -> B2C
                else -> ANONYMOUS
            }
        }
    }

    /**
     * JSON uses "Mrs" and "Mr", while the parcel stores the constant names "MRS" and "MR" and
     * reads them back with valueOf.
     */
    enum class Salutation : Serializable {
        @Json(name = "Mrs")
        MRS,

        @Json(name = "Mr")
        MR
    }

    /**
     * text equals the JSON name and is what toString returns. getRegistrationInfo sends this text
     * as the gender string.
     */
    enum class Gender(private val text: String) : Serializable {
        @Json(name = "Female")
        FEMALE("Female"),

        @Json(name = "Male")
        MALE("Male"),

        @Json(name = "Family")
        FAMILY("Family");

        override fun toString(): String {
            return text
        }

        companion object {
            /**
             * Only "Male", "Female" and "Family" are recognised, case-sensitively. Any other
             * value gives null.
             */
            fun getGender(value: String): Gender? = when (value) {
                MALE.toString() -> MALE
                FEMALE.toString() -> FEMALE
                FAMILY.toString() -> FAMILY
                else -> null
            }
        }
    }

    /**
     * Arguments are read positionally into the primary constructor. Adding, removing or reordering
     * a field here without the same change in writeToParcel shifts every later read onto the wrong
     * value.
     */
    companion object CREATOR : Parcelable.Creator<UserProfile> {
        override fun createFromParcel(parcel: Parcel): UserProfile {
            return UserProfile(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Salutation.valueOf(parcel.readString()!!)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Gender.valueOf(parcel.readString()!!)
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Address.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    PhoneNumber.CREATOR.createFromParcel(parcel)
                },
                parcel.readParcelable(UserProfile::class.java.classLoader),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    UserType.valueOf(parcel.readString()!!)
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Delivery and Invoice are read through their companion CREATOR objects.
                    // Payment and Loyalty are read through their Parcel constructors, which
                    // consume the same bytes.
                    Delivery.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Invoice.createFromParcel(parcel)
                },
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Payment(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) { null } else { parcel.readInt() != 0 },
                parcel.readString(),
                if (parcel.readInt() == 0) { null } else { parcel.readInt() != 0 },
                if (parcel.readInt() == 0) { null } else { Loyalty(parcel) },
                if (parcel.readInt() == 0) { null } else { parcel.readInt() != 0 },
                transactionalOptin = parcel.readInt() != 0,
                commercialOptin = parcel.readInt() != 0,
                dietaryPreferences = parcel.createStringArrayList()!!,
                dietaryPreferencesActive = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserProfile?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * cardNumber is written as a plain nullable string, while balance uses a presence flag
     * followed by the int.
     */
    @JsonClass(generateAdapter = true)
    data class Loyalty(
        var cardNumber: String? = null,
        val balance: Int? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(cardNumber)
            if (balance == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(balance)
            }
        }

        /**
         * Reads cardNumber first and then the flagged balance. For example, the stream "1234", 1,
         * 50 gives Loyalty("1234", 50), and "1234", 0 gives a null balance.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        companion object CREATOR : Parcelable.Creator<Loyalty> {
            override fun createFromParcel(parcel: Parcel): Loyalty {
                return Loyalty(parcel)
            }

            override fun newArray(size: Int): Array<Loyalty?> {
                return arrayOfNulls(size)
            }
        }
    }
}
