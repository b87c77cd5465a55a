/*
 * Converts RegistrationInfo to and from a JSON object with Moshi, using one delegate adapter per
 * property type taken from the Moshi instance at construction. fromJson reads keys in any order
 * into local variables, matching names by their position in options. It also records in a bit mask
 * which optional properties appeared. It then builds the object through RegistrationInfo's Kotlin
 * default-arguments constructor, found by reflection and cached in constructorRef, so absent
 * optional keys fall back to the class defaults while absent or null required keys throw. toJson
 * writes every property back under the same 21 names in a fixed order.
 */
package com.obdalio.account.domain.data

import com.obdalio.account.domain.data.RegistrationInfo.Payment
import com.obdalio.account.domain.data.myjumbo.UserProfile.UserType
import com.obdalio.basketlegacy.domain.data.ecommerce.AddressDelivery
import com.obdalio.basketlegacy.domain.data.ecommerce.Invoice
import com.obdalio.basketlegacy.domain.data.myjumbo.Address
import com.obdalio.basketlegacy.domain.data.storefinder.RegistrationStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegistrationInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegistrationInfo>() {
    /**
     * The index of each name here is what selectName returns, so the when branches in fromJson and
     * the mask bits they clear depend on this order; inserting or reordering a name means
     * renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "surname",
            "insertion", "birthday", "birthdayMS", "email", "password", "newsletter", "store",
            "address", "phoneNumber", "payment", "delivery", "invoice", "company", "type", "gender",
            "kvk", "kvkAddress", "allowProfiling", "socialListOptin")

    /**
     * The last argument is the property name Moshi uses in error messages; this one delegate
     * serves firstName, surname, email and password, whose null results are rejected at each call
     * site.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "firstName")

    /**
     * Typed as nullable so its results are stored as they are; shared by insertion, birthday,
     * company, gender and kvk.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "insertion")

    /**
     * Asked for with the primitive long class, matching the long parameter in the constructor
     * lookup in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "birthdayMS")

    /**
     * Primitive boolean, matching the boolean parameter for newsletter in the constructor lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "newsletter")

    private val registrationStoreAdapter: JsonAdapter<RegistrationStore> =
        moshi.adapter(RegistrationStore::class.java, emptySet(), "store")

    private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java,
        emptySet(), "address")

    private val phoneNumberAdapter: JsonAdapter<PhoneNumber> = moshi.adapter(PhoneNumber::class.java,
        emptySet(), "phoneNumber")

    /**
     * Nullable delegates let payment, delivery, invoice and type carry a JSON null without an
     * exception.
     */
    private val nullablePaymentAdapter: JsonAdapter<Payment?> =
        moshi.adapter(Payment::class.java, emptySet(), "payment")

    private val nullableAddressDeliveryAdapter: JsonAdapter<AddressDelivery?> =
        moshi.adapter(AddressDelivery::class.java, emptySet(), "delivery")

    private val nullableInvoiceAdapter: JsonAdapter<Invoice?> =
        moshi.adapter(Invoice::class.java, emptySet(), "invoice")

    private val nullableUserTypeAdapter: JsonAdapter<UserType?> =
        moshi.adapter(UserType::class.java, emptySet(), "type")

    /**
     * Same Address type as addressAdapter but nullable, used only for kvkAddress.
     */
    private val nullableAddressAdapter: JsonAdapter<Address?> =
        moshi.adapter(Address::class.java, emptySet(), "kvkAddress")

    /**
     * Boxed Boolean so allowProfiling and socialListOptin can hold null, matching the two
     * Boolean::class.javaObjectType parameters of the constructor lookup.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowProfiling")

    @Volatile
    private var constructorRef: Constructor<RegistrationInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationInfo)"

    override fun fromJson(reader: JsonReader): RegistrationInfo {
        var firstName: String? = null
        var surname: String? = null
        var insertion: String? = null
        var birthday: String? = null
        // Placeholder only: if birthdayMS is absent its mask bit stays set and the constructor
        // uses the class default instead of this 0.
        var birthdayMS: Long = 0
        var email: String? = null
        var password: String? = null
        // Like birthdayMS, this false is ignored by the constructor unless the newsletter key was
        // read and its mask bit cleared.
        var newsletter: Boolean = false
        var store: RegistrationStore? = null
        var address: Address? = null
        var phoneNumber: PhoneNumber? = null
        var payment: Payment? = null
        var delivery: AddressDelivery? = null
        var invoice: Invoice? = null
        var company: String? = null
        var type: UserType? = null
        var gender: String? = null
        var kvk: String? = null
        var kvkAddress: Address? = null
        var allowProfiling: Boolean? = null
        var socialListOptin: Boolean? = null
        // All 32 bits set; each bit stands for the constructor parameter at that position, and
        // Kotlin's default-arguments constructor uses the declared default for every set bit. For
        // example, reading insertion (position 2) ANDs with 0xFFFFFFFB, which clears bit 2 (value
        // 4) and leaves -5.
        var mask: Int = -1

        reader.beginObject()
        // Keys may arrive in any order; a repeated key overwrites the earlier value, and clearing
        // the same mask bit twice changes nothing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with JSON null for a required property throws here; a key that
                // never appears is caught later by missingProperty. Required properties clear no
                // mask bit because they are always passed explicitly.
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("firstName", "firstName", reader)

                1 -> surname = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("surname", "surname", reader)

                2 -> {
                    insertion = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // replaces any default for insertion.
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    birthday = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    // birthdayMS sits at position 4, so 0xFFFFFFEF clears bit 4 (value 16).
                    birthdayMS = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("birthdayMS", "birthdayMS", reader)

                    mask = mask and 0xFFFFFFEF.toInt()
                }

                5 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                    "email", reader)

                6 -> password = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("password", "password", reader)

                7 -> {
                    newsletter = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("newsletter", "newsletter", reader)

                    // newsletter is position 7: 0xFFFFFF7F clears bit 7 (value 128).
                    mask = mask and 0xFFFFFF7F.toInt()
                }

                8 -> store = registrationStoreAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("store", "store", reader)

                9 -> address = addressAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("address", "address", reader)

                10 -> phoneNumber = phoneNumberAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("phoneNumber", "phoneNumber", reader)

                11 -> {
                    payment = nullablePaymentAdapter.fromJson(reader)
                    // Positions 11 through 20 follow the same pattern, e.g. payment clears bit 11
                    // (0x800) and socialListOptin clears bit 20 (0x100000).
                    mask = mask and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    delivery = nullableAddressDeliveryAdapter.fromJson(reader)
                    mask = mask and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    invoice = nullableInvoiceAdapter.fromJson(reader)
                    mask = mask and 0xFFFFDFFF.toInt()
                }

                14 -> {
                    company = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFBFFF.toInt()
                }

                15 -> {
                    type = nullableUserTypeAdapter.fromJson(reader)
                    mask = mask and 0xFFFF7FFF.toInt()
                }

                16 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFEFFFF.toInt()
                }

                17 -> {
                    kvk = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFDFFFF.toInt()
                }

                18 -> {
                    kvkAddress = nullableAddressAdapter.fromJson(reader)
                    mask = mask and 0xFFFBFFFF.toInt()
                }

                19 -> {
                    allowProfiling = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFF7FFFF.toInt()
                }

                20 -> {
                    socialListOptin = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFEFFFFF.toInt()
                }

                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields in
                    // the input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter list must match the default-arguments constructor exactly: the 21 property
        // types in order, then the Int mask and the marker class; any mismatch throws
        // NoSuchMethodException on the first parse.
        val localConstructor: Constructor<RegistrationInfo>? = constructorRef
            ?: RegistrationInfo::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                RegistrationStore::class.java, Address::class.java, PhoneNumber::class.java,
                Payment::class.java, AddressDelivery::class.java, Invoice::class.java,
                String::class.java, UserType::class.java, String::class.java, String::class.java,
                Address::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }

        // The !! cannot fail, since the value is either the cached constructor or one just looked
        // up. Required values are checked in argument order, so when several are missing the error
        // names the first, e.g. firstName before email. The trailing null fills the marker
        // parameter.
        val result = localConstructor!!.newInstance(
                firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                surname ?: throw Util.missingProperty("surname", "surname", reader),
                insertion,
                birthday,
                birthdayMS,
                email ?: throw Util.missingProperty("email", "email", reader),
                password ?: throw
                Util.missingProperty("password", "password", reader),
                newsletter,
                store ?: throw Util.missingProperty("store", "store", reader),
                address ?: throw Util.missingProperty("address", "address", reader),
                phoneNumber ?: throw
                Util.missingProperty("phoneNumber", "phoneNumber", reader),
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
                mask,
                /* DefaultConstructorMarker */ null)
        return result
    }

    override fun toJson(writer: JsonWriter, value: RegistrationInfo?) {
        // Only non-null values are accepted; callers needing null support wrap the adapter with
        // nullSafe(), which handles null before this method runs.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is always written, in this order; for a null nullable property the delegate
        // writes a JSON null, which the writer drops along with its name unless it serializes
        // nulls.
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("surname")
        stringAdapter.toJson(writer, value.surname)
        writer.name("insertion")
        nullableStringAdapter.toJson(writer, value.insertion)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value.birthday)
        writer.name("birthdayMS")
        longAdapter.toJson(writer, value.birthdayMS)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("newsletter")
        booleanAdapter.toJson(writer, value.newsletter)
        writer.name("store")
        registrationStoreAdapter.toJson(writer, value.store)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.name("phoneNumber")
        phoneNumberAdapter.toJson(writer, value.phoneNumber)
        writer.name("payment")
        nullablePaymentAdapter.toJson(writer, value.payment)
        writer.name("delivery")
        nullableAddressDeliveryAdapter.toJson(writer, value.delivery)
        writer.name("invoice")
        nullableInvoiceAdapter.toJson(writer, value.invoice)
        writer.name("company")
        nullableStringAdapter.toJson(writer, value.company)
        writer.name("type")
        nullableUserTypeAdapter.toJson(writer, value.type)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value.gender)
        // The JSON key is kvk while the property read is kvkNumber, mirroring the kvk branch in
        // fromJson.
        writer.name("kvk")
        nullableStringAdapter.toJson(writer, value.kvkNumber)
        writer.name("kvkAddress")
        nullableAddressAdapter.toJson(writer, value.kvkAddress)
        writer.name("allowProfiling")
        nullableBooleanAdapter.toJson(writer, value.allowProfiling)
        writer.name("socialListOptin")
        nullableBooleanAdapter.toJson(writer, value.socialListOptin)
        writer.endObject()
    }
}
