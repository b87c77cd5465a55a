/*
 * Converts UserProfile objects to and from JSON objects with Moshi. Each field's value is handled
 * by an adapter resolved from the Moshi instance passed to the constructor. Reading walks the
 * object's keys and matches each one against a fixed name table. It stores each decoded value in a
 * local and clears one bit of a mask for every optional field it saw. The values and the mask then
 * go to UserProfile's Kotlin default-arguments constructor, which is found by reflection on first
 * use and cached, so absent fields take the class's own defaults. Writing emits every field under
 * the same names in a fixed order.
 */
package com.obdalio.account.domain.data.myjumbo

import com.obdalio.account.domain.data.PhoneNumber
import com.obdalio.basketlegacy.domain.data.myjumbo.Address
import com.obdalio.basketlegacy.domain.data.storefinder.Store
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every field adapter is resolved in the constructor, so a Moshi instance that cannot supply one
 * of these types fails when the adapter is built rather than on the first read.
 */
class UserProfileJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserProfile>() {
    /**
     * The position of each name here is what selectName returns, and the when branches in fromJson
     * rely on that exact order. Adding or moving a name means renumbering those branches and their
     * mask bits too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "email",
            "firstName",
            "lastName",
            "identifier",
            "suffix",
            "birthday",
            "birthdayMS",
            "salutation",
            "gender",
            "password",
            "address",
            "phoneNumber",
            "store",
            "type",
            "kvk",
            "company",
            "delivery",
            "invoice",
            "newsletter",
            "payment",
            "requestedMethod",
            "logo",
            "branch",
            "spendLimit",
            "masterEmail",
            "allowProfiling",
            "preferenceCenterURL",
            "socialListOptin",
        )

    /**
     * Serves only the three required strings. Null results are rejected in fromJson, not by this
     * adapter. The trailing name is only the label Moshi puts in lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "email",
        )

    /**
     * Shared by the twelve optional string fields, from identifier through preferenceCenterURL.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "identifier",
        )

    /**
     * Resolved for the primitive long type, so fromJson has to reject a null result itself.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "birthdayMS",
        )

    private val nullableSalutationAdapter: JsonAdapter<UserProfile.Salutation?> =
        moshi.adapter(
            UserProfile.Salutation::class.java,
            emptySet(),
            "salutation",
        )

    private val nullableGenderAdapter: JsonAdapter<UserProfile.Gender?> =
        moshi.adapter(
            UserProfile.Gender::class.java,
            emptySet(),
            "gender",
        )

    private val nullableAddressAdapter: JsonAdapter<Address?> =
        moshi.adapter(
            Address::class.java,
            emptySet(),
            "address",
        )

    private val nullablePhoneNumberAdapter: JsonAdapter<PhoneNumber?> =
        moshi.adapter(
            PhoneNumber::class.java,
            emptySet(),
            "phoneNumber",
        )

    private val nullableStoreAdapter: JsonAdapter<Store?> =
        moshi.adapter(
            Store::class.java,
            emptySet(),
            "store",
        )

    private val nullableUserTypeAdapter: JsonAdapter<UserProfile.UserType?> =
        moshi.adapter(
            UserProfile.UserType::class.java,
            emptySet(),
            "type",
        )

    private val nullableDeliveryAdapter: JsonAdapter<UserProfile.Delivery?> =
        moshi.adapter(
            UserProfile.Delivery::class.java,
            emptySet(),
            "delivery",
        )

    private val nullableInvoiceAdapter: JsonAdapter<UserProfile.Invoice?> =
        moshi.adapter(
            UserProfile.Invoice::class.java,
            emptySet(),
            "invoice",
        )

    /**
     * Primitive boolean, used for newsletter only. It is labelled with the property name
     * isNewsletter, which differs from the JSON key newsletter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "isNewsletter",
        )

    private val nullablePaymentAdapter: JsonAdapter<UserProfile.Payment?> =
        moshi.adapter(
            UserProfile.Payment::class.java,
            emptySet(),
            "payment",
        )

    /**
     * Boxed Boolean, so allowProfiling and socialListOptin can stay null. It matches the Boolean
     * object types in the constructor lookup.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "allowProfiling",
        )

    /**
     * Reflective constructor, cached after the first fromJson. It is volatile so other threads see
     * it once it is set. Two threads racing on the first read may both look it up; the last write
     * is kept, and both find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserProfile>? = null

    /**
     * The capacity 33 is the exact length of the label appended below, so the builder never has to
     * grow.
     */
    override fun toString(): String =
        buildString(capacity = 33) {
            append("GeneratedJsonAdapter(").append("UserProfile").append(')')
        }

    /**
     * Reads one JSON object into a UserProfile. email, firstName and lastName must be present and
     * non-null: an absent key throws missingProperty after the loop, while an explicit null throws
     * unexpectedNull immediately. A repeated key simply overwrites the earlier value.
     */
    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): UserProfile {
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var identifier: String? = null
        var suffix: String? = null
        var birthday: String? = null
        // The 0 is only a placeholder. If the key is absent, bit 6 stays set and the constructor
        // uses its own default instead of this value.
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
        // Same as birthdayMS: if the key is missing, bit 18 stays set and this false is ignored in
        // favour of the default.
        var newsletter = false
        var payment: UserProfile.Payment? = null
        var requestedMethod: String? = null
        var logo: String? = null
        var branch: String? = null
        var spendLimit: String? = null
        var masterEmail: String? = null
        var allowProfiling: Boolean? = null
        var preferenceCenterURL: String? = null
        var socialListOptin: Boolean? = null
        // beginObject throws if the next token is not an object, so a JSON null or an array for
        // the whole profile fails here.
        reader.beginObject()

        // A cleared bit marks a parameter read from JSON; set bits make the constructor use its default
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns the option's index for a known key or -1 otherwise, and it
            // consumes the name only when it matches.
            when (reader.selectName(options)) {
                // Required fields clear no mask bit, so bits 0 to 2 stay set. Their values are
                // passed explicitly after the checks at the end.
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "firstName", reader)
                    }
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "lastName", reader)
                    }
                }
                3 -> {
                    identifier = nullableStringAdapter.fromJson(reader)
                    // Each optional case clears bit n for option index n. 0xFFFFFFF7 is every bit
                    // except bit 3, so a mask of -1 becomes 0xFFFFFFF7 once identifier is read.
                    // This happens even when the value was null, so an explicit null replaces the
                    // default.
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    suffix = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    birthday = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    // An explicit null is rejected rather than falling back to the default,
                    // because the parameter is a primitive long.
                    birthdayMS =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "birthdayMS",
                            "birthdayMS",
                            reader,
                        )
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    salutation = nullableSalutationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    gender = nullableGenderAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    address = nullableAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    phoneNumber = nullablePhoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    store = nullableStoreAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    type = nullableUserTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    kvk = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    company = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    delivery = nullableDeliveryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    invoice = nullableInvoiceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    // An explicit null is rejected. The error names the property isNewsletter and
                    // the JSON key newsletter.
                    newsletter =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isNewsletter",
                            "newsletter",
                            reader,
                        )
                    mask0 = mask0 and 0xFFFBFFFF.toInt()
                }
                19 -> {
                    payment = nullablePaymentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFF7FFFF.toInt()
                }
                20 -> {
                    requestedMethod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFEFFFFF.toInt()
                }
                21 -> {
                    logo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFDFFFFF.toInt()
                }
                22 -> {
                    branch = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFBFFFFF.toInt()
                }
                23 -> {
                    spendLimit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF7FFFFF.toInt()
                }
                24 -> {
                    masterEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFEFFFFFF.toInt()
                }
                25 -> {
                    // An explicit null is kept and still clears bit 25, so the profile holds null
                    // rather than whatever default the constructor has.
                    allowProfiling = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFDFFFFFF.toInt()
                }
                26 -> {
                    preferenceCenterURL = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFBFFFFFF.toInt()
                }
                27 -> {
                    socialListOptin = nullableBooleanAdapter.fromJson(reader)
                    // The last option, index 27, clears bit 27. Bits 28 to 31 are never cleared
                    // and match no parameter.
                    mask0 = mask0 and 0xF7FFFFFF.toInt()
                }
                -1 -> {
                    // The name must be skipped explicitly because a failed selectName leaves it
                    // unread. skipValue then discards the whole value, including any nested object
                    // or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject needs the loop to have consumed every key, with the reader positioned at the
        // closing brace.
        reader.endObject()
        var constructor = constructorRef
        if (constructor == null) {
            // The parameter types must follow UserProfile's constructor in order, then the Int
            // mask and DefaultConstructorMarker of Kotlin's default-arguments constructor. If
            // UserProfile's parameters change without a matching change here,
            // getDeclaredConstructor throws NoSuchMethodException.
            constructor =
                UserProfile::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    UserProfile.Salutation::class.java,
                    UserProfile.Gender::class.java,
                    String::class.java,
                    Address::class.java,
                    PhoneNumber::class.java,
                    Store::class.java,
                    UserProfile.UserType::class.java,
                    String::class.java,
                    String::class.java,
                    UserProfile.Delivery::class.java,
                    UserProfile.Invoice::class.java,
                    Boolean::class.javaPrimitiveType,
                    UserProfile.Payment::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
        }
        // Arguments follow the same order as the types above. The three required strings are
        // checked here so that a missing one reports missingProperty with the reader's current
        // path. The final null fills the marker slot.
        return constructor.newInstance(
            email ?: throw Util.missingProperty("email", "email", reader),
            firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            identifier,
            suffix,
            birthday,
            birthdayMS,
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
            newsletter,
            payment,
            requestedMethod,
            logo,
            branch,
            spendLimit,
            masterEmail,
            allowProfiling,
            preferenceCenterURL,
            socialListOptin,
            mask0,
            null,
        )
    }

    /**
     * Writes all 28 keys in the same order as options, reading from UserProfile's properties. For
     * a null nullable field, the adapter writes JSON null, which the writer either emits or drops
     * along with its name, depending on its serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: UserProfile?,
    ) {
        // Null handling for the whole profile is left to a nullSafe() wrapper, so this adapter
        // alone always writes an object.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        // The plain string adapter serves the three required fields, the same adapter fromJson
        // reads them with.
        stringAdapter.toJson(writer, value.email)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value.identifier)
        writer.name("suffix")
        nullableStringAdapter.toJson(writer, value.suffix)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value.birthday)
        writer.name("birthdayMS")
        // birthdayMS is always written as a number, even when it holds the constructor default.
        longAdapter.toJson(writer, value.birthdayMS)
        writer.name("salutation")
        nullableSalutationAdapter.toJson(writer, value.salutation)
        writer.name("gender")
        nullableGenderAdapter.toJson(writer, value.gender)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.name("address")
        nullableAddressAdapter.toJson(writer, value.address)
        writer.name("phoneNumber")
        nullablePhoneNumberAdapter.toJson(writer, value.phoneNumber)
        writer.name("store")
        nullableStoreAdapter.toJson(writer, value.store)
        writer.name("type")
        nullableUserTypeAdapter.toJson(writer, value.type)
        writer.name("kvk")
        nullableStringAdapter.toJson(writer, value.kvk)
        writer.name("company")
        nullableStringAdapter.toJson(writer, value.company)
        writer.name("delivery")
        nullableDeliveryAdapter.toJson(writer, value.delivery)
        writer.name("invoice")
        nullableInvoiceAdapter.toJson(writer, value.invoice)
        writer.name("newsletter")
        // The property isNewsletter is written under the key newsletter, the same key fromJson
        // reads, so a round trip keeps the flag.
        booleanAdapter.toJson(writer, value.isNewsletter)
        writer.name("payment")
        nullablePaymentAdapter.toJson(writer, value.payment)
        writer.name("requestedMethod")
        nullableStringAdapter.toJson(writer, value.requestedMethod)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value.logo)
        writer.name("branch")
        nullableStringAdapter.toJson(writer, value.branch)
        writer.name("spendLimit")
        nullableStringAdapter.toJson(writer, value.spendLimit)
        writer.name("masterEmail")
        nullableStringAdapter.toJson(writer, value.masterEmail)
        writer.name("allowProfiling")
        // allowProfiling and socialListOptin go through the boxed Boolean adapter, so a null stays
        // null rather than becoming false.
        nullableBooleanAdapter.toJson(writer, value.allowProfiling)
        writer.name("preferenceCenterURL")
        nullableStringAdapter.toJson(writer, value.preferenceCenterURL)
        writer.name("socialListOptin")
        nullableBooleanAdapter.toJson(writer, value.socialListOptin)
        writer.endObject()
    }
}
