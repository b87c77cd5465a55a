/*
 * Converts UserProfile objects to and from JSON objects through Moshi, handing each property to a
 * per-type adapter that is resolved once from the Moshi instance. Reading walks the object's keys
 * once and matches them against a fixed name table. The index a name gets picks the branch that
 * reads its value, and it also clears a bit in one of two masks that record which optional
 * properties were present. When every optional property was seen, it calls the UserProfile
 * constructor directly; otherwise it finds, caches and invokes by reflection the Kotlin
 * default-argument constructor, passing the masks so that absent properties take their declared
 * defaults. Writing emits every key in the same order as the name table.
 */
package com.obdalio.services.account.user

import com.obdalio.services.store.Store
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every sub-adapter is created in the property initializers, so each fromJson and toJson call
 * reuses the same adapters instead of asking Moshi again.
 */
class UserProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfile>() {
    /**
     * A name's position in this table is the index selectName returns. fromJson uses that index
     * both to pick its when-branch and to pick a mask bit: index n is bit n of mask0 for n below
     * 32, and indexes 32 and 33 are bits 0 and 1 of mask1. Reordering or inserting a name shifts
     * every branch and bit, and the constructor parameter order must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email", "firstName", "lastName", "identifier", "suffix", "birthday",
        "birthdayMS", "salutation", "gender", "password", "address",
        "phoneNumber", "store", "type", "kvk", "company", "delivery",
        "invoice", "newsletter", "payment", "requestedMethod", "logo", "branch",
        "spendLimit", "masterEmail", "allowProfiling", "preferenceCenterURL",
        "socialListOptin", "loyalty", "hasPlacedOrder", "transactionalOptin",
        "commercialOptin", "dietaryPreferences", "dietaryPreferencesActive"
    )

    /**
     * One instance serves email, firstName and lastName. Its fromJson yields null for a JSON null,
     * and fromJson turns that into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "email")
    /**
     * Shared by every optional string property; a JSON null is kept as a null value instead of
     * being rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java, emptySet(), "identifier"
        )
    /**
     * Reads into a primitive long, so fromJson rejects a JSON null for birthdayMS with an error.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.java, emptySet(), "birthdayMS")
    private val nullableSalutationAdapter: JsonAdapter<UserProfile.Salutation?> =
        moshi.adapter<UserProfile.Salutation?>(
            UserProfile.Salutation::class.java, emptySet(), "salutation"
        )
    private val nullableGenderAdapter: JsonAdapter<UserProfile.Gender?> =
        moshi.adapter<UserProfile.Gender?>(
            UserProfile.Gender::class.java, emptySet(), "gender"
        )
    private val nullableAddressAdapter: JsonAdapter<Address?> =
        moshi.adapter<Address?>(
            Address::class.java, emptySet(), "address"
        )
    private val nullablePhoneNumberAdapter: JsonAdapter<PhoneNumber?> =
        moshi.adapter<PhoneNumber?>(
            PhoneNumber::class.java, emptySet(), "phoneNumber"
        )
    private val nullableStoreAdapter: JsonAdapter<Store?> =
        moshi.adapter<Store?>(
            Store::class.java, emptySet(), "store"
        )
    private val nullableUserTypeAdapter: JsonAdapter<UserProfile.UserType?> =
        moshi.adapter<UserProfile.UserType?>(
            UserProfile.UserType::class.java, emptySet(), "type"
        )
    private val nullableDeliveryAdapter: JsonAdapter<UserProfile.Delivery?> =
        moshi.adapter<UserProfile.Delivery?>(
            UserProfile.Delivery::class.java, emptySet(), "delivery"
        )
    private val nullableInvoiceAdapter: JsonAdapter<UserProfile.Invoice?> =
        moshi.adapter<UserProfile.Invoice?>(
            UserProfile.Invoice::class.java, emptySet(), "invoice"
        )
    /**
     * Shared by the four non-null flags: newsletter, transactionalOptin, commercialOptin and
     * dietaryPreferencesActive. A JSON null for any of them is an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isNewsletter")
    private val nullablePaymentAdapter: JsonAdapter<UserProfile.Payment?> =
        moshi.adapter<UserProfile.Payment?>(
            UserProfile.Payment::class.java, emptySet(), "payment"
        )
    /**
     * javaObjectType asks for boxed Boolean, so a JSON null is accepted for allowProfiling,
     * socialListOptin and hasPlacedOrder.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "allowProfiling")
    private val nullableLoyaltyAdapter: JsonAdapter<UserProfile.Loyalty?> =
        moshi.adapter<UserProfile.Loyalty?>(
            UserProfile.Loyalty::class.java, emptySet(), "loyalty"
        )
    /**
     * Built for the parameterized type List<String> so each element goes through Moshi's string
     * handling; fromJson rejects a JSON null for the whole list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "dietaryPreferences"
        )

    @Volatile
    private var constructorRef: Constructor<UserProfile>? = null

    /**
     * Expects the reader at the start of a JSON object and consumes it through its closing brace.
     * An exception from a sub-adapter, a null check or a missing required key propagates and
     * leaves the reader inside the object.
     */
    override fun fromJson(reader: JsonReader): UserProfile {
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var identifier: String? = null
        var suffix: String? = null
        var birthday: String? = null
        // Only a placeholder. If the key is absent, its mask bit stays set and the constructor's
        // default replaces this 0.
        var birthdayMS: Long = 0
        var salutation: UserProfile.Salutation? = null
        var gender: UserProfile.Gender? = null
        var password: String? = null
        var address: Address? = null
        var phoneNumber: PhoneNumber? = null
        var store: Store? = null
        var type: UserProfile.UserType? = null
        var kvk: String? = null
        var company: String? = null
        var delivery: UserProfile.Delivery? = null
        var invoice: UserProfile.Invoice? = null
        // Like birthdayMS, these false starting values are replaced by the declared defaults
        // whenever their keys are missing.
        var isNewsletter = false
        var payment: UserProfile.Payment? = null
        var requestedMethod: String? = null
        var logo: String? = null
        var branch: String? = null
        var spendLimit: String? = null
        var masterEmail: String? = null
        var allowProfiling: Boolean? = null
        var preferenceCenterURL: String? = null
        var socialListOptin: Boolean? = null
        var loyalty: UserProfile.Loyalty? = null
        var hasPlacedOrder: Boolean? = null
        var isTransactionalOptin = false
        var isCommercialOptin = false
        var dietaryPreferences: List<String>? = null
        var isDietaryPreferencesActive = false

        // Every bit starts set, which means "use the default". Each optional branch clears its own
        // bit when its key is read. Bits 0 to 2 of mask0 are never cleared because the required
        // strings do no mask update, and mask1 only ever loses bits 0 and 1.
        var mask0 = -1
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 for a name not in the
            // table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the unknown name and its whole value, including nested objects, are
                    // skipped, so extra keys never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and clearing an already cleared
                    // bit changes nothing, so the last occurrence wins.
                    email = this.stringAdapter.fromJson(reader)
                    if (email == null) {
                        // An explicit JSON null fails here with unexpectedNull. A key that is
                        // absent fails later with missingProperty instead.
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                1 -> {
                    firstName = this.stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "firstName", reader)
                    }
                }
                2 -> {
                    lastName = this.stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "lastName", reader)
                    }
                }
                3 -> {
                    identifier = this.nullableStringAdapter.fromJson(reader)
                    // 8 is 1 shl 3, matching index 3. Each later branch uses the next power of
                    // two. An explicit JSON null still clears the bit, so null is passed instead
                    // of the default.
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    suffix = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    birthday = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // The elvis throw turns a JSON null into an error, because the primitive long
                    // cannot hold it.
                    birthdayMS = this.longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "birthdayMS", "birthdayMS", reader
                        )
                    // 0x40 is bit 6, matching index 6 of the name table.
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    salutation = this.nullableSalutationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    gender = this.nullableGenderAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    password = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    address = this.nullableAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    phoneNumber = this.nullablePhoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    store = this.nullableStoreAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    type = this.nullableUserTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    kvk = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    company = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    delivery = this.nullableDeliveryAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    invoice = this.nullableInvoiceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    isNewsletter = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isNewsletter", "newsletter", reader
                        )
                    // 0x40000 is 1 shl 18, matching index 18 for the newsletter key.
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    payment = this.nullablePaymentAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    requestedMethod = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    logo = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    branch = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    spendLimit = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    masterEmail = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    allowProfiling = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    preferenceCenterURL = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    socialListOptin = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    loyalty = this.nullableLoyaltyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    hasPlacedOrder = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    isTransactionalOptin = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "transactionalOptin",
                            "transactionalOptin",
                            reader
                        )
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    isCommercialOptin = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "commercialOptin", "commercialOptin", reader
                        )
                    // 0x7fffffff is the inverse of bit 31 (Int.MIN_VALUE), so this follows the
                    // same pattern as the other branches for index 31 and leaves mask0
                    // non-negative.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    dietaryPreferences = this.listOfStringAdapter.fromJson(reader)
                    if (dietaryPreferences == null) {
                        throw Util.unexpectedNull(
                            "dietaryPreferences",
                            "dietaryPreferences",
                            reader
                        )
                    }
                    // Index 32 is beyond the 32 bits of an Int, so its flag moves to bit 0 of
                    // mask1. The bit is cleared only after the null check has passed.
                    mask1 = mask1 and 1.inv()
                }
                33 -> {
                    isDietaryPreferencesActive = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "dietaryPreferencesActive",
                            "dietaryPreferencesActive",
                            reader
                        )
                    // Bit 1 of mask1 marks dietaryPreferencesActive as present.
                    mask1 = mask1 and 2.inv()
                }
            }
        }
        reader.endObject()
        // When all 31 optional keys are present, only bits 0 to 2 remain in mask0, giving 0x7, and
        // mask1 loses its low two bits, giving -4. If only "suffix" is missing, bit 4 stays set,
        // mask0 is 0x17 and the reflection branch runs.
        if (mask0 == 0x7 && mask1 == -4) { // 00000111, 11111100
            // Every optional value was read here, so no default is needed. The elvis checks reject
            // absent required strings. The list cast holds because bit 0 of mask1 is cleared only
            // after dietaryPreferences passed its null check.
            return UserProfile(
                email ?: throw Util.missingProperty("email", "email", reader),
                firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                identifier, suffix, birthday,
                birthdayMS, salutation, gender, password, address, phoneNumber, store,
                type, kvk, company, delivery, invoice, isNewsletter, payment,
                requestedMethod, logo, branch, spendLimit, masterEmail,
                allowProfiling, preferenceCenterURL, socialListOptin,
                loyalty, hasPlacedOrder, isTransactionalOptin,
                isCommercialOptin, dietaryPreferences as List<String>, isDietaryPreferencesActive,
            )
        } else {
            // The types must match UserProfile's primary constructor parameter by parameter:
            // non-null long and flags as primitives, nullable flags as boxed Boolean, then two Int
            // masks and the marker class. Any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val CONSTRUCTOR = this.constructorRef
                ?: UserProfile::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Long::class.javaPrimitiveType, UserProfile.Salutation::class.java,
                    UserProfile.Gender::class.java, String::class.java,
                    Address::class.java, PhoneNumber::class.java, Store::class.java,
                    UserProfile.UserType::class.java, String::class.java, String::class.java,
                    UserProfile.Delivery::class.java, UserProfile.Invoice::class.java,
                    Boolean::class.javaPrimitiveType, UserProfile.Payment::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    String::class.java, Boolean::class.javaObjectType, UserProfile.Loyalty::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, List::class.java,
                    Boolean::class.javaPrimitiveType, Integer.TYPE, Integer.TYPE,

                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply { constructorRef = this }
            // The required-key checks come after the constructor lookup, so the lookup and caching
            // happen even when the read then fails.
            if (email == null) {
                throw Util.missingProperty("email", "email", reader)
            }
            if (firstName == null) {
                throw Util.missingProperty("firstName", "firstName", reader)
            }
            if (lastName == null) {
                throw Util.missingProperty("lastName", "lastName", reader)
            }

            // newInstance takes boxed arguments, and reflection unboxes them for the primitive
            // parameters. For each parameter whose mask bit is set, Kotlin's default-argument
            // constructor uses the declared default, so the placeholder nulls, zeros and falses in
            // those slots are ignored. An exception thrown by the constructor itself arrives
            // wrapped in InvocationTargetException.
            return CONSTRUCTOR.newInstance(
                email,
                firstName,
                lastName,
                identifier,
                suffix,
                birthday,
                birthdayMS as java.lang.Long?,
                salutation,
                gender,
                password,
                address,
                phoneNumber,
                store,
                type,
                kvk,
                company,
                delivery,
                invoice,
                isNewsletter as java.lang.Boolean,
                payment,
                requestedMethod,
                logo,
                branch,
                spendLimit,
                masterEmail,
                allowProfiling,
                preferenceCenterURL,
                socialListOptin,
                loyalty,
                hasPlacedOrder,
                isTransactionalOptin as java.lang.Boolean,
                isCommercialOptin as java.lang.Boolean,
                dietaryPreferences,
                isDietaryPreferencesActive as java.lang.Boolean,
                mask0,
                mask1,
                /* DefaultConstructorMarker */null
            )
        }
    }

    /**
     * A null value is rejected here rather than written as JSON null. Callers that need null
     * output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: UserProfile?) {
        if (value_ === null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written in the same order as the options table. Nullable properties with
        // null values go through the writer's null handling, so whether those keys appear depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("email")
        this.stringAdapter.toJson(writer, value_.email)
        writer.name("firstName")
        this.stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        this.stringAdapter.toJson(writer, value_.lastName)
        writer.name("identifier")
        this.nullableStringAdapter.toJson(writer, value_.identifier)
        writer.name("suffix")
        this.nullableStringAdapter.toJson(writer, value_.suffix)
        writer.name("birthday")
        this.nullableStringAdapter.toJson(writer, value_.birthday)
        writer.name("birthdayMS")
        this.longAdapter.toJson(writer, value_.birthdayMS)
        writer.name("salutation")
        this.nullableSalutationAdapter.toJson(writer, value_.salutation)
        writer.name("gender")
        this.nullableGenderAdapter.toJson(writer, value_.gender)
        writer.name("password")
        this.nullableStringAdapter.toJson(writer, value_.password)
        writer.name("address")
        this.nullableAddressAdapter.toJson(writer, value_.address)
        writer.name("phoneNumber")
        this.nullablePhoneNumberAdapter.toJson(writer, value_.phoneNumber)
        writer.name("store")
        this.nullableStoreAdapter.toJson(writer, value_.store)
        writer.name("type")
        this.nullableUserTypeAdapter.toJson(writer, value_.type)
        writer.name("kvk")
        this.nullableStringAdapter.toJson(writer, value_.kvk)
        writer.name("company")
        this.nullableStringAdapter.toJson(writer, value_.company)
        writer.name("delivery")
        this.nullableDeliveryAdapter.toJson(writer, value_.delivery)
        writer.name("invoice")
        this.nullableInvoiceAdapter.toJson(writer, value_.invoice)
        // The key is "newsletter" while the property is isNewsletter, matching the name fromJson
        // reads at index 18.
        writer.name("newsletter")
        this.booleanAdapter.toJson(writer, value_.isNewsletter)
        writer.name("payment")
        this.nullablePaymentAdapter.toJson(writer, value_.payment)
        writer.name("requestedMethod")
        this.nullableStringAdapter.toJson(writer, value_.requestedMethod)
        writer.name("logo")
        this.nullableStringAdapter.toJson(writer, value_.logo)
        writer.name("branch")
        this.nullableStringAdapter.toJson(writer, value_.branch)
        writer.name("spendLimit")
        this.nullableStringAdapter.toJson(writer, value_.spendLimit)
        writer.name("masterEmail")
        this.nullableStringAdapter.toJson(writer, value_.masterEmail)
        writer.name("allowProfiling")
        this.nullableBooleanAdapter.toJson(writer, value_.allowProfiling)
        writer.name("preferenceCenterURL")
        this.nullableStringAdapter.toJson(writer, value_.preferenceCenterURL)
        writer.name("socialListOptin")
        this.nullableBooleanAdapter.toJson(writer, value_.socialListOptin)
        writer.name("loyalty")
        this.nullableLoyaltyAdapter.toJson(writer, value_.loyalty)
        writer.name("hasPlacedOrder")
        this.nullableBooleanAdapter.toJson(writer, value_.hasPlacedOrder)
        writer.name("transactionalOptin")
        this.booleanAdapter.toJson(writer, value_.transactionalOptin)
        writer.name("commercialOptin")
        this.booleanAdapter.toJson(writer, value_.commercialOptin)
        writer.name("dietaryPreferences")
        // The list is always non-null here. Each element is written through the string adapter
        // resolved for List<String>.
        this.listOfStringAdapter.toJson(writer, value_.dietaryPreferences)
        writer.name("dietaryPreferencesActive")
        this.booleanAdapter.toJson(writer, value_.dietaryPreferencesActive)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type. It reads no instance state.
     */
    override fun toString(): String {
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(").append("UserProfile").append(')')
        return sb.toString()
    }
}
