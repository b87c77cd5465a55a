/*
 * Converts RegistrationInfo to and from a JSON object with Moshi. Each key is read or written
 * through a property adapter that is resolved once from the Moshi instance passed to the
 * constructor. While reading, fromJson builds an int bitmask that records which defaulted
 * properties appeared in the input. If every one of them appeared, it calls the constructor
 * directly. Otherwise it calls a defaults-aware constructor by reflection, passing that mask so
 * the missing properties take their declared defaults. toJson writes all 25 keys in one fixed
 * order.
 */
package com.obdalio.services.account.user

import com.obdalio.services.account.ecommerce.Invoice
import com.obdalio.services.account.store.RegistrationStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The adapter keeps no per-call state. Its only mutable field is the cached reflective
 * constructor, so one instance can serve many reads and writes.
 */
class RegistrationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationInfo>() {
    /**
     * selectName returns a key's position in this list, and fromJson's when branches match on
     * those positions. Adding, removing or reordering a name here means renumbering those
     * branches, and usually the mask bits too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstName", "surname", "insertion", "birthday", "birthdayMS", "email", "password",
        "newsletter", "commercialOptin", "transactionalOptin", "store", "address", "phoneNumber",
        "payment", "delivery", "invoice", "company", "type", "gender", "kvk", "kvkAddress",
        "allowProfiling", "socialListOptin", "dietaryPreferences", "dietaryPreferencesActive"
    )

    /**
     * One nullable String adapter serves every string-valued key (firstName, surname, insertion,
     * birthday, email, password, company, gender, kvk), so a JSON null for any of them is read as
     * a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "firstName"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "birthdayMS"
    )

    /**
     * Primitive boolean adapter for newsletter, the two opt-ins and dietaryPreferencesActive.
     * fromJson rejects any null it produces, because these properties are non-null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "newsletter"
    )

    private val nullableRegistrationStoreAdapter: JsonAdapter<RegistrationStore?> =
        moshi.adapter(RegistrationStore::class.java, emptySet(), "store")

    private val nullableAddressAdapter: JsonAdapter<Address?> = moshi.adapter(
        Address::class.java, emptySet(), "address"
    )

    private val nullablePhoneNumberAdapter: JsonAdapter<PhoneNumber?> =
        moshi.adapter(PhoneNumber::class.java, emptySet(), "phoneNumber")

    private val nullablePaymentAdapter: JsonAdapter<RegistrationInfo.Payment?> =
        moshi.adapter(RegistrationInfo.Payment::class.java, emptySet(), "payment")

    private val nullableAddressDeliveryAdapter: JsonAdapter<AddressDelivery?> =
        moshi.adapter(AddressDelivery::class.java, emptySet(), "delivery")

    private val nullableInvoiceAdapter: JsonAdapter<Invoice?> = moshi.adapter(
        Invoice::class.java, emptySet(), "invoice"
    )

    private val nullableUserTypeAdapter: JsonAdapter<UserProfile.UserType?> =
        moshi.adapter(UserProfile.UserType::class.java, emptySet(), "type")

    /**
     * Boxed, nullable Boolean adapter for allowProfiling and socialListOptin. Unlike
     * booleanAdapter, a null read here is stored as is.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "allowProfiling"
    )

    /**
     * Adapter for List<String>. dietaryPreferences is non-null, so fromJson throws if this adapter
     * yields null.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "dietaryPreferences"
    )

    /**
     * Holds the reflective constructor after the first lookup. Because the field is volatile,
     * other threads see it once it is stored. Two threads that race here each do the lookup and
     * store the same constructor, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<RegistrationInfo>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RegistrationInfo").append(')')
    }

    /**
     * Reads one JSON object. Keys may come in any order. Unknown keys are skipped, and a repeated
     * key overwrites the earlier value. Absent keys that have no mask bit (firstName, surname,
     * email, password, store, address, phoneNumber) stay null and are passed to the constructor as
     * null.
     */
    override fun fromJson(reader: JsonReader): RegistrationInfo {
        // These four false values are only placeholders. When the key is absent, its mask bit
        // stays set, and the reflective constructor replaces the placeholder with the property's
        // default.
        var newsletter: Boolean? = false
        var commercialOptin: Boolean? = false
        var transactionalOptin: Boolean? = false
        var dietaryPreferencesActive: Boolean? = false
        reader.beginObject()
        // Every bit starts set, meaning "use the default". A branch clears bit n once key n is
        // read. Only defaulted properties own a bit: 2–4, 7–9 and 13–24.
        var mask0 = -1
        var firstName: String? = null
        var surname: String? = null
        var insertion: String? = null
        var birthday: String? = null
        var birthdayMS: Long? = null
        var email: String? = null
        var password: String? = null
        var store: RegistrationStore? = null
        var address: Address? = null
        var phoneNumber: PhoneNumber? = null
        var payment: RegistrationInfo.Payment? = null
        var delivery: AddressDelivery? = null
        var invoice: Invoice? = null
        var company: String? = null
        var type: UserProfile.UserType? = null
        var gender: String? = null
        var kvk: String? = null
        var kvkAddress: Address? = null
        var allowProfiling: Boolean? = null
        var socialListOptin: Boolean? = null
        var dietaryPreferences: List<String>? = null
        // Reads until the object ends. The handling of each key depends only on which name
        // matched, not on the order of keys.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // No mask bit is cleared here. firstName has no default, so it is passed
                // positionally whether or not it was present.
                0 -> firstName = this.nullableStringAdapter.fromJson(reader)
                1 -> surname = this.nullableStringAdapter.fromJson(reader)
                2 -> {
                    insertion = this.nullableStringAdapter.fromJson(reader)
                    // Clearing bit 2 (0x4) marks insertion as supplied, even if its value was an
                    // explicit JSON null. That null then overrides the default.
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    birthday = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    birthdayMS = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> email = this.nullableStringAdapter.fromJson(reader)
                6 -> password = this.nullableStringAdapter.fromJson(reader)
                7 -> {
                    newsletter = this.booleanAdapter.fromJson(reader)
                    // The check throws with the property name, the JSON name and the reader's
                    // path. Only after it passes is the mask bit cleared.
                    if (newsletter == null) {
                        throw Util.unexpectedNull("newsletter", "newsletter", reader)
                    }
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    commercialOptin = this.booleanAdapter.fromJson(reader)
                    if (commercialOptin == null) {
                        throw Util.unexpectedNull("commercialOptin", "commercialOptin", reader)
                    }
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    transactionalOptin = this.booleanAdapter.fromJson(reader)
                    if (transactionalOptin == null) {
                        throw Util.unexpectedNull(
                            "transactionalOptin", "transactionalOptin", reader
                        )
                    }
                    mask0 = mask0 and 0x00000200.inv()
                }
                // store, address and phoneNumber, like fields 0, 1, 5 and 6, have no bit. A
                // missing key simply leaves them null.
                10 -> store = this.nullableRegistrationStoreAdapter.fromJson(reader)
                11 -> address = this.nullableAddressAdapter.fromJson(reader)
                12 -> phoneNumber = this.nullablePhoneNumberAdapter.fromJson(reader)
                13 -> {
                    payment = this.nullablePaymentAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    delivery = this.nullableAddressDeliveryAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    invoice = this.nullableInvoiceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    company = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    type = this.nullableUserTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    gender = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    kvk = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    kvkAddress = this.nullableAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    // Clearing bit 21 for allowProfiling marks it supplied, so an explicit JSON
                    // null replaces its default instead of falling back to it.
                    allowProfiling = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    socialListOptin = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    dietaryPreferences = this.listOfStringAdapter.fromJson(reader)
                    // The list is non-null, so an explicit null is rejected here rather than
                    // falling back to the default.
                    if (dietaryPreferences == null) {
                        throw Util.unexpectedNull(
                            "dietaryPreferences", "dietaryPreferences", reader
                        )
                    }
                    mask0 = mask0 and 0x00800000.inv()
                }
                24 -> {
                    dietaryPreferencesActive = this.booleanAdapter.fromJson(reader)
                    if (dietaryPreferencesActive == null) {
                        throw Util.unexpectedNull(
                            "dietaryPreferencesActive", "dietaryPreferencesActive", reader
                        )
                    }
                    mask0 = mask0 and 0x01000000.inv()
                }
            }
        }
        // endObject must follow the loop to consume the closing brace. Otherwise the reader would
        // be left inside the object for its caller.
        reader.endObject()
        // 0xfe001c63 has bits 2–4, 7–9 and 13–24 clear, and these are exactly the bits the
        // branches clear. So equality means every defaulted key was present, and the casts below
        // cannot fail because each non-null value passed its check. If, for example, "gender" is
        // missing, bit 18 stays set, giving 0xfe041c63, and control falls through to the
        // reflective path.
        if (mask0 == 0xfe001c63.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RegistrationInfo(
                firstName, surname, insertion, birthday,
                birthdayMS, email, password, newsletter as Boolean, commercialOptin as Boolean,
                transactionalOptin as Boolean,
                store, address, phoneNumber, payment, delivery, invoice, company,
                type, gender, kvk, kvkAddress, allowProfiling, socialListOptin,
                dietaryPreferences as List<String>,
                dietaryPreferencesActive as Boolean
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<RegistrationInfo> = constructorRef ?:
                RegistrationInfo::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java, String::class.java, Long::class.javaObjectType,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    RegistrationStore::class.java, Address::class.java, PhoneNumber::class.java,
                    RegistrationInfo.Payment::class.java, AddressDelivery::class.java,
                    Invoice::class.java, String::class.java, UserProfile.UserType::class.java,
                    String::class.java, String::class.java, Address::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    MutableList::class.java,
                    Boolean::class.javaPrimitiveType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

        // The lookup above must list parameter types in exact declaration order, with MutableList
        // standing for java.util.List, followed by the int mask and Moshi's marker type. Any
        // mismatch makes getDeclaredConstructor throw. Arguments here follow the same order. The
        // constructor applies a default wherever the matching mask bit is set, and null fills the
        // marker slot.
        return localConstructor.newInstance(
            firstName,
            surname,
            insertion,
            birthday,
            birthdayMS,
            email,
            password,
            newsletter,
            commercialOptin,
            transactionalOptin,
            store,
            address,
            phoneNumber,
            payment,
            delivery,
            invoice,
            company,
            type,
            gender,
            kvk,
            kvkAddress,
            allowProfiling,
            socialListOptin,
            dietaryPreferences,
            dietaryPreferencesActive,
            mask0,
            null
        )
    }

    /**
     * A null value is rejected with NullPointerException. Callers that need to write nullable
     * RegistrationInfo values use this adapter's nullSafe() form.
     */
    override fun toJson(writer: JsonWriter, value_: RegistrationInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, whether null or not. Whether null-valued keys appear in the
        // output is decided by the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("firstName")
        this.nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("surname")
        this.nullableStringAdapter.toJson(writer, value_.surname)
        writer.name("insertion")
        this.nullableStringAdapter.toJson(writer, value_.insertion)
        writer.name("birthday")
        this.nullableStringAdapter.toJson(writer, value_.birthday)
        writer.name("birthdayMS")
        this.nullableLongAdapter.toJson(writer, value_.birthdayMS)
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value_.email)
        writer.name("password")
        this.nullableStringAdapter.toJson(writer, value_.password)
        writer.name("newsletter")
        this.booleanAdapter.toJson(writer, value_.newsletter)
        writer.name("commercialOptin")
        this.booleanAdapter.toJson(writer, value_.commercialOptin)
        writer.name("transactionalOptin")
        this.booleanAdapter.toJson(writer, value_.transactionalOptin)
        writer.name("store")
        this.nullableRegistrationStoreAdapter.toJson(writer, value_.store)
        writer.name("address")
        this.nullableAddressAdapter.toJson(writer, value_.address)
        writer.name("phoneNumber")
        this.nullablePhoneNumberAdapter.toJson(writer, value_.phoneNumber)
        writer.name("payment")
        this.nullablePaymentAdapter.toJson(writer, value_.payment)
        writer.name("delivery")
        this.nullableAddressDeliveryAdapter.toJson(writer, value_.delivery)
        writer.name("invoice")
        this.nullableInvoiceAdapter.toJson(writer, value_.invoice)
        writer.name("company")
        this.nullableStringAdapter.toJson(writer, value_.company)
        writer.name("type")
        this.nullableUserTypeAdapter.toJson(writer, value_.type)
        writer.name("gender")
        this.nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("kvk")
        // The JSON key "kvk" is written from the kvkNumber property. fromJson reads the same key
        // back into the kvk constructor parameter.
        this.nullableStringAdapter.toJson(writer, value_.kvkNumber)
        writer.name("kvkAddress")
        this.nullableAddressAdapter.toJson(writer, value_.kvkAddress)
        writer.name("allowProfiling")
        this.nullableBooleanAdapter.toJson(writer, value_.allowProfiling)
        writer.name("socialListOptin")
        this.nullableBooleanAdapter.toJson(writer, value_.socialListOptin)
        writer.name("dietaryPreferences")
        this.listOfStringAdapter.toJson(writer, value_.dietaryPreferences)
        writer.name("dietaryPreferencesActive")
        // dietaryPreferencesActive is written last, matching the position of its name in options.
        // The output key order is fixed by this sequence.
        this.booleanAdapter.toJson(writer, value_.dietaryPreferencesActive)
        writer.endObject()
    }
}
